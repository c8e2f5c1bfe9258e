/*
 * Base layout for the EQ records under key 0x0. It declares a 32-bit buffer holding a 7-bit data
 * field marked @Keyed and an 11-bit index, then a 32-bit length and a nested PathId.
 */
package com.welvevia.assist.klv.pathmemory.f00eq;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPathMemory;

@Key(0x0)
public class EqPathMemory extends KlvPathMemory
{

    /**
     * 7 + 11 = 18 of the buffer's 32 bits are declared, so data spans 0 to 127 and index spans 0
     * to 2047.
     */
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    public int data;

    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    public int index;

    @Unsigned(seq = 3, bits = 32)
    public int length;

    @Nested(seq = 4)
    public PathId path;

}
