/*
 * Extends EqPathMemory under key 0x8 with seven flags, each an 8-bit unsigned field ordered by seq
 * 1 to 7.
 */
package com.welvevia.assist.klv.pathmemory.f00eq;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x8)
public class EqStatus extends EqPathMemory
{

    @Unsigned(seq = 1, bits = 8)
    public boolean isPriFlat;

    @Unsigned(seq = 2, bits = 8)
    public boolean isAltFlat;

    @Unsigned(seq = 3, bits = 8)
    public boolean isAltEqualsPri;

    @Unsigned(seq = 4, bits = 8)
    public boolean isBypassed;

    @Unsigned(seq = 5, bits = 8)
    public boolean isSidechannelBypassed;

    /**
     * isCopyAtoB and isCopyBtoA are separate fields, so both can be true at once; nothing in this
     * class ties them together.
     */
    @Unsigned(seq = 6, bits = 8)
    public boolean isCopyAtoB;

    @Unsigned(seq = 7, bits = 8)
    public boolean isCopyBtoA;

}
