/*
 * Wraps the decoded Json of a "send" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class SendJC extends JsonCommand {
    public SendJC(Json json) {
        super(json);
    }
}
