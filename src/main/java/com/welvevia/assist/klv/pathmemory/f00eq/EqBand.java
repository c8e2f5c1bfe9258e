/*
 * Extends EqPathMemory under key 0x1 with eight fields in seq order 1 to 8: four 16-bit values, of
 * which only level is signed, then four 8-bit ones.
 */
package com.welvevia.assist.klv.pathmemory.f00eq;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

@Key(0x1)
public class EqBand extends EqPathMemory
{

    @Signed(seq = 1, bits = 16)
    public int level;

    @Unsigned(seq = 2, bits = 16)
    public int frequency;

    @Unsigned(seq = 3, bits = 16)
    public int q;

    @Unsigned(seq = 4, bits = 16)
    public Response response;

    @Unsigned(seq = 5, bits = 8)
    public boolean isIn;

    @Unsigned(seq = 6, bits = 8)
    public int band;

    @Unsigned(seq = 7, bits = 8)
    public boolean isResponse;

    @Unsigned(seq = 8, bits = 8)
    public boolean isBypassed;

    /**
     * Six constants, carried in the 16-bit unsigned response field, so the declared width leaves
     * far more room than the set uses.
     */
    public static enum Response
    {
        LF_FILTER, LF_SHELF, BELL, NOTCH_FILTER, HF_SHELF, HF_FILTER;
    }
}
