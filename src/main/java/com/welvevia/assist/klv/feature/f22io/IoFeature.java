/*
 * The common header for IO records, keyed 22. It has the same three fields and settings as the
 * talkback header: data at 7 bits and index at 11 bits in bitBuffer 32, then length at 32 bits.
 */
package com.welvevia.assist.klv.feature.f22io;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

@Key(22)
public class IoFeature extends KlvFeatured {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    int data;

    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    int index;

    @Unsigned(seq = 3, bits = 32)
    int length;
}
