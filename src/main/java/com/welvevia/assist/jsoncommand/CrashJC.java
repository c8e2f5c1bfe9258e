/*
 * Wraps the decoded Json of a "crash" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class CrashJC extends JsonCommand {
    public CrashJC(Json json) {
        super(json);
    }
}
