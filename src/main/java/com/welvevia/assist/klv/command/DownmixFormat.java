/*
 * Sets the downmix of one path under key 0x00c3: the path is named by a 32-bit path type and a
 * 16-bit number, and the Downmix choice of LORO, LTRT or NONE is declared in 16 bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x00c3)
public class DownmixFormat extends KlvCommand {

    public enum Downmix {
        /** Lo/Ro. */
        LORO,
        /** Lt/Rt. */
        LTRT,
        NONE
    }

    @Unsigned(seq = 1, bits = 32)
    public PathId.PathType type;

    @Unsigned(seq = 2, bits = 16)
    public int number;

    @Unsigned(seq = 3, bits = 16)
    public Downmix downmix;

}
