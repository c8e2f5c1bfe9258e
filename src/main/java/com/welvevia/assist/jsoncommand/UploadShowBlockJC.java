/*
 * Wraps the decoded Json of an "upload-show-block" command for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class UploadShowBlockJC extends JsonCommand {
    public UploadShowBlockJC(Json json) {
        super(json);
    }
}
