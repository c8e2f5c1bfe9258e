/*
 * Wraps the decoded Json of a "move-fader" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class MoveFaderJC extends JsonCommand {
    public MoveFaderJC(Json json) {
        super(json);
    }
}
