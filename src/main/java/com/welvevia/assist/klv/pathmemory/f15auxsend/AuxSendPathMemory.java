/*
 * Base aux-send record with key 0x0F. Its keyed 7-bit data and 11-bit index share one 32-bit
 * buffer (18 bits used). A 32-bit length and a nested PathId follow it.
 */
package com.welvevia.assist.klv.pathmemory.f15auxsend;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPathMemory;

@Key(0x0F)
public class AuxSendPathMemory extends KlvPathMemory
{
    /**
     * The variants' keys are matched against this value.
     */
    @Keyed(seq = 1, bits = 7, bitBuffer = 32)
    public int data;

    @Unsigned(seq = 2, bits = 11, bitBuffer = 32)
    public int index;

    @Unsigned(seq = 3, bits = 32)
    public int length;

    @Nested(seq = 4)
    public PathId path;
}
