/*
 * Mix-minus variant with key 0x02. Its six fields fill two bytes, with 5+1+1+1 bits in the first
 * and 4+4 in the second.
 */
package com.welvevia.assist.klv.pathmemory.f12mixminus;

import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x02)
public class MixMinus extends MixMinusPathMemory
{
    /**
     * These five bits take the front of the first byte, so part, master and on get its last three
     * bits.
     */
    @Unsigned(seq=1, bits=5, bitBuffer = 8)
    boolean unused;
    @Unsigned(seq=2, bits=1, bitBuffer = 8)
    public boolean part;
    @Unsigned(seq=3, bits=1, bitBuffer = 8)
    public boolean master;
    @Unsigned(seq=4, bits=1, bitBuffer = 8)
    public boolean on;
    /**
     * Four bits limit busIndex to 0 to 15.
     */
    @Unsigned(seq=5, bits=4, bitBuffer = 8)
    public int busIndex;
    @Unsigned(seq=6, bits=4, bitBuffer = 8)
    public TrackSend.Position position;
}
