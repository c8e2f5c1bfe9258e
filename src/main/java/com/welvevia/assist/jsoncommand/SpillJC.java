/*
 * Wraps the decoded Json of a "spill" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class SpillJC extends JsonCommand {
    public SpillJC(Json json) {
        super(json);
    }
}
