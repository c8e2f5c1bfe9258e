/*
 * Wraps the decoded Json of a "delete-uploaded-show" command for publishing.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class DeleteUploadedShowJC extends JsonCommand {
    public DeleteUploadedShowJC(Json json) {
        super(json);
    }
}
