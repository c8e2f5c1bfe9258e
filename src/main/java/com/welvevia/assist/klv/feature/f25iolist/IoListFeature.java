/*
 * The common header for IO-list records, keyed 25. Its fields are public, unlike in the talkback
 * and IO headers, and the port subclasses read index from here.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

@Key(25)
public class IoListFeature extends KlvFeatured {
    /**
     * data takes 7 bits and index takes 11 bits of bitBuffer 32; length follows as its own 32-bit
     * unsigned value.
     */
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    public int data;

    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    public int index;

    @Unsigned(seq = 3, bits = 32)
    public int length;
}
