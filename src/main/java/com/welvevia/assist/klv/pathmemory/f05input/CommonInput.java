/*
 * InputPathMemory record under key 0x4: an 8-bit number, one 8-bit buffer shared by six unused
 * bits and two tone flags, then two 8-bit flags.
 */
package com.welvevia.assist.klv.pathmemory.f05input;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x4)
public class CommonInput extends InputPathMemory
{

    @Unsigned(seq = 1, bits = 8)
    public int number;

    /**
     * 6 + 1 + 1 = 8 bits, exactly the shared buffer through seq 4.
     */
    @Unsigned(seq = 2, bitBuffer = 8, bits = 6)
    int unused;

    @Unsigned(seq = 3, bitBuffer = 8, bits = 1)
    public boolean toneMaster;

    @Unsigned(seq = 4, bitBuffer = 8, bits = 1)
    public boolean tone;

    @Unsigned(seq = 5, bits = 8)
    public boolean isReplayable;

    @Unsigned(seq = 6, bits = 8)
    public boolean areTrimsLinked;

}
