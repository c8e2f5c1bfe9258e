/*
 * Wraps the decoded Json of an "upload-desk-package-block" command for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class UploadDeskPackageBlockJC extends JsonCommand {
    public UploadDeskPackageBlockJC(Json json) {
        super(json);
    }
}
