/*
 * TrackSendPathMemory record under key 0x1. It declares two signed 16-bit levels, an 8-bit
 * unsigned position, then eight one-bit flags that share one 8-bit buffer.
 */
package com.welvevia.assist.klv.pathmemory.f04tracksend;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

@Key(0x1)
public class TrackSend extends TrackSendPathMemory
{

    @Signed(seq = 1, bits = 16)
    public int level;

    @Signed(seq = 2, bits = 16)
    public int master;

    @Unsigned(seq = 3, bits = 8)
    public Position position;

    /**
     * Seq 4 to 11 declare 8 × 1 = 8 bits, exactly filling the shared 8-bit buffer; unused takes
     * one of those bits.
     */
    @Unsigned(seq = 4, bitBuffer = 8, bits = 1)
    boolean unused;

    @Unsigned(seq = 5, bitBuffer = 8, bits = 1)
    public boolean isMasterSpill;

    @Unsigned(seq = 6, bitBuffer = 8, bits = 1)
    public boolean isSpill;

    @Unsigned(seq = 7, bitBuffer = 8, bits = 1)
    public boolean isNotMasterDownmix;

    @Unsigned(seq = 8, bitBuffer = 8, bits = 1)
    public boolean isNotDownmix;

    @Unsigned(seq = 9, bitBuffer = 8, bits = 1)
    public boolean isLink;

    @Unsigned(seq = 10, bitBuffer = 8, bits = 1)
    public boolean isMixMinusOverride;

    @Unsigned(seq = 11, bitBuffer = 8, bits = 1)
    public boolean isNotPan;

    /**
     * Six constants, carried in the 8-bit unsigned position field.
     */
    public static enum Position
    {
        PRE_EQ, AUX_PRE_FDR, PRE_FDR, X, AUX_POST_FDR, POST_FDR;
    }
}
