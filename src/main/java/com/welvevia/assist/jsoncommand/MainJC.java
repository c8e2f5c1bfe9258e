/*
 * Wraps the decoded Json of a "main" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class MainJC extends JsonCommand {
    public MainJC(Json json) {
        super(json);
    }
}
