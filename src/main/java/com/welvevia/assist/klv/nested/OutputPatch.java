/*
 * Describes a patch or move between a left and a right port, each given by an alias and a Hid,
 * with a patch tag shared with OutputPort.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class OutputPatch {
    @Unsigned(seq = 1, bits = 8)
    public boolean patch;

    @Unsigned(seq = 2, bits = 8)
    public boolean move;

    /**
     * Aliases start as empty strings, so a newly built patch has non-null aliases while both Hid
     * fields stay null until set.
     */
    @AdvString(seq = 3)
    public String leftAlias = "";

    @Nested(seq = 4)
    public Hid leftHid;

    @AdvString(seq = 5)
    public String rightAlias = "";

    @Nested(seq = 6)
    public Hid rightHid;

    @Unsigned(seq = 7, bits = 8)
    public OutputPort.PatchTag tag;
}
