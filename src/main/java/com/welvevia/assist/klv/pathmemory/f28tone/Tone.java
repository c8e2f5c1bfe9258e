/*
 * Tone variant with key 0x01. A 4-bit field and four 1-bit flags add up to 4+4 = 8 bits, one full
 * buffer.
 */
package com.welvevia.assist.klv.pathmemory.f28tone;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x01)
public class Tone extends TonePathMemory
{

    @Unsigned(seq=1, bits=4, bitBuffer = 8)
    int unused;
    @Unsigned(seq=2, bits=1, bitBuffer = 8)
    boolean omni;
    @Unsigned(seq=3, bits=1, bitBuffer = 8)
    boolean remote;
    @Unsigned(seq=4, bits=1, bitBuffer = 8)
    boolean master;
    @Unsigned(seq=5, bits=1, bitBuffer = 8)
    boolean on;
}
