/*
 * Requests memory data under key 0x009f by RequestType, with a uuid string and an 8-bit append
 * flag. The one-argument constructor sets only the type, which leaves uuid at "0" and append
 * false.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x009f)
public class MemoryRequest extends KlvCommand {

    /**
     * MemoryMessage also declares its type with this enum, so adding, removing or reordering
     * constants changes both messages.
     */
    public enum RequestType {
        ALL_SHOWS,
        SHOW,
        ALL_MEMORIES,
        MEMORY,
        FEATURE,
        ALL_DEFAULTS,
        DEFAULT,
        RESTORE,
        INIT_DESK,
        ALL_OPTIONS_DATA,
        CURRENT_OPTION_DATA,
        CURRENT_EDIT_OPTIONS_DATA,
        REQUEST_OPTIONS_DATA,
        NON_WELVEVIA_DEFAULT_SHOWS,
        PENDING_OPTIONS_FILE_NAME,
        LAST_USED_SHOW,
        NEW_SHOW,
        SHOW_INC_OPTIONS_PATHS,
        SAVED_AS_SHOW,
        RENAMED_SHOW,
        DEFAULT_STATUS_CHANGED_SHOW,
        INACCESSIBLE_LOAD,
        INACCESSIBLE_SAVE,
        DUPLICATE_SHOW,

    }

    @Unsigned(bits = 32, seq = 1)
    public RequestType type;

    /**
     * Starts as "0" rather than null, so a request built with either constructor always carries a
     * uuid string.
     */
    @AdvString(seq = 2)
    public String uuid = "0";

    @Unsigned(bits = 8, seq = 3)
    public boolean append;

    public MemoryRequest() {
    }

    public MemoryRequest(RequestType type) {
        this.type = type;
    }
}
