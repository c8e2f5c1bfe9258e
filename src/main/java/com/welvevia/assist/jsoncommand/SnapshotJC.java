/*
 * Wraps the decoded Json of a "snapshot" command, unchanged, for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class SnapshotJC extends JsonCommand {
    public SnapshotJC(Json json) {
        super(json);
    }
}
