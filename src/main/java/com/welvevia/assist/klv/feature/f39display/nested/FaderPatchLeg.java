/*
 * One input leg of a fader patch: identifiers, names, a pairing side, patch arguments, an open-mic
 * bit set, an ISO flag and an I/O status. The legId, patchedHid, pair, myHid, isIso and status
 * fields are package-private.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.assist.klv.nested.PatchArgs5;
import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class FaderPatchLeg
{
    @Unsigned(seq = 1, bits = 16)
    int legId;
    @AdvString(seq = 2)
    public String legLabel;
    @Nested(seq = 3)
    Hid patchedHid;
    @AdvString(seq = 4)
    public String localName;
    @AdvString(seq = 5)
    public String localAlias;
    @Unsigned(seq = 6, bits = 8)
    DisplayPairing pair;
    @Nested(seq = 7)
    public PatchArgs5 patchArgs;
    @AdvBitSet(seq = 8)
    public boolean[] micsOpen;

    @Nested(seq = 9)
    Hid myHid;
    @Unsigned(seq = 10, bits = 8)
    boolean isIso;
    @Unsigned(seq = 11, bits = 8)
    OutputPort.IoHydraStatus status;

    /**
     * Also used by ExternalInputLeg; in this order, ordinal() gives UNPAIRED 0, LEFT 1, RIGHT 2.
     */
    public enum DisplayPairing
    {
        UNPAIRED,
        LEFT,
        RIGHT
    };
}
