/*
 * Wraps the decoded Json of an "access" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class AccessJC extends JsonCommand {
    public AccessJC(Json json) {
        super(json);
    }
}
