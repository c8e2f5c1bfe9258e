/*
 * Auto-minus variant with key 0x01. An 8-bit position comes first, and eight 1-bit fields then
 * fill a second 8-bit buffer.
 */
package com.welvevia.assist.klv.pathmemory.f76autominus;

import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x01)
public class AutoMinus extends AutoMinusPathMemory
{
    @Unsigned(seq = 1, bits = 8)
    public TrackSend.Position position;
    /**
     * One placeholder bit and seven flags make 1+7 = 8 bits. Any added flag would exceed the 8-bit
     * buffer.
     */
    @Unsigned(seq = 2, bits = 1, bitBuffer = 8)
    boolean unused;
    @Unsigned(seq = 3, bits = 1, bitBuffer = 8)
    public boolean part;
    @Unsigned(seq = 4, bits = 1, bitBuffer = 8)
    public boolean master;
    @Unsigned(seq = 5, bits = 1, bitBuffer = 8)
    public boolean on;
    @Unsigned(seq = 6, bits = 1, bitBuffer = 8)
    public boolean isNotMasterDownmix;
    @Unsigned(seq = 7, bits = 1, bitBuffer = 8)
    public boolean isNotDownmix;
    @Unsigned(seq = 8, bits = 1, bitBuffer = 8)
    public boolean isMasterSpill;
    @Unsigned(seq = 9, bits = 1, bitBuffer = 8)
    public boolean isSpill;

}
