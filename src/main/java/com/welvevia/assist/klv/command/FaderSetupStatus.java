/*
 * Reports a status under key 0xe8 as one of the Status values, from FAIL to
 * VCA_MASTER_IN_SELECTION, declared in 8 bits, plus an AdvString message.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xe8)
public class FaderSetupStatus extends KlvCommand {

    public enum Status {
        FAIL,
        SUCCESS,
        VIRTUAL_FADERS_REMOVED,
        ISOLATED_PATHS_IN_SELECTION,
        VCA_MASTER_IN_SELECTION
    }

    @Unsigned(seq = 1, bits = 8)
    public Status status;

    @AdvString(seq = 2)
    public String message;

}
