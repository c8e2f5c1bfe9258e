/*
 * Aux-send variant with key 0x01. It holds two signed 16-bit levels, then sixteen flag and gap
 * bits in one 16-bit buffer, then an 8-bit position.
 */
package com.welvevia.assist.klv.pathmemory.f15auxsend;

import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

@Key(0x01)
public class AuxSend extends AuxSendPathMemory
{
    /**
     * As signed 16-bit values, the levels range from -32768 to 32767.
     */
    @Signed(seq=1, bits=16)
    public int level;
    @Signed(seq=2, bits=16)
    public int masterLevel;

    /**
     * The bits add up as 6 gap, 5 flags, 3 gap and 2 flags, which is 16 and exactly fills the
     * buffer. Resizing any one of them moves every later field.
     */
    @Unsigned(seq=3, bits=6, bitBuffer = 16)
    int gap1;
    @Unsigned(seq=4, bits=1, bitBuffer=16)
    public boolean part;
    @Unsigned(seq=5, bits=1, bitBuffer=16)
    public boolean isMasterSpill;
    @Unsigned(seq=6, bits=1, bitBuffer=16)
    public boolean isSpill;
    @Unsigned(seq=7, bits=1, bitBuffer=16)
    public boolean isNotMasterDownmix;
    @Unsigned(seq=8, bits=1, bitBuffer=16)
    public boolean isNotDownmix;
    @Unsigned(seq=9, bits=3, bitBuffer=16)
    int gap2;

    @Unsigned(seq=10, bits=1, bitBuffer=16)
    public boolean master;
    @Unsigned(seq=11, bits=1, bitBuffer=16)
    public boolean on;

    @Unsigned(seq=12, bits=8)
    public TrackSend.Position position;
}
