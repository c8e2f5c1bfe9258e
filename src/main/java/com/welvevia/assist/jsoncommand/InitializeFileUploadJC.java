/*
 * Wraps the decoded Json of an "initialize-file-upload" command for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class InitializeFileUploadJC extends JsonCommand {
    public InitializeFileUploadJC(Json json) {
        super(json);
    }
}
