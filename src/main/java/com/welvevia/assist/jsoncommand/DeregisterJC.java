/*
 * Wraps the decoded Json of a "deregister" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class DeregisterJC extends JsonCommand {
    public DeregisterJC(Json json) {
        super(json);
    }
}
