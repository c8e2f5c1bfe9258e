/*
 * Describes one panel in a section: its section number, type, PoE and port numbers, paired panel
 * type, position and a monitor spill value.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class Panel {
    public enum Type{
        FADER,
        WILD,
        MONITOR,
        DESK_PC,
        DUAL_FADER,
        MAIN_JOY,
        MAIN_MON,
        RESET,
        NONE,
        ARTEMIS_FADER,
        ARTEMIS_MON,
        ARTEMIS_JOY,
        SUMMA_FADER,
        SUMMA_MAIN,
        ASSIST
    }
    @Unsigned(seq = 1, bits = 8)
    public int section;

    @Unsigned(seq = 2, bits = 8)
    public Type type;

    @Unsigned(seq = 3, bits = 8)
    public int poe;

    @Unsigned(seq = 4, bits = 8)
    public int port;

    /**
     * pair reuses the Type enum, so it holds a panel kind, not a number.
     */
    @Unsigned(seq = 5, bits = 8)
    public Type pair;

    @Unsigned(seq = 6, bits = 8)
    public int position;

    /**
     * monSpill is the only 32-bit field; every other field here is 8-bit.
     */
    @Unsigned(seq = 7, bits = 32)
    public int monSpill;
}
