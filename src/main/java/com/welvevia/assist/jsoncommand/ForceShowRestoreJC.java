/*
 * Wraps the decoded Json of a "force-show-restore" command for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class ForceShowRestoreJC extends JsonCommand {
    public ForceShowRestoreJC(Json json) {
        super(json);
    }
}
