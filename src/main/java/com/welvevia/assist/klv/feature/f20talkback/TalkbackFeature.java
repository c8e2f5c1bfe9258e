/*
 * The common header for talkback records, keyed 20. Its three int fields carry the seq, bits and
 * bitBuffer settings used by every subclass.
 */
package com.welvevia.assist.klv.feature.f20talkback;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

@Key(20)
public class TalkbackFeature extends KlvFeatured {
    /**
     * data and index both name bitBuffer 32, with widths 7 and 11, so they cover 18 bits in all;
     * length then takes a full 32 bits.
     */
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    int data;

    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    int index;

    @Unsigned(seq = 3, bits = 32)
    int length;
}
