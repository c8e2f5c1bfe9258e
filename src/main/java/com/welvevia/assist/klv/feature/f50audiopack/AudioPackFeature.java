/*
 * Common header for every audio pack record: 0x32 is decimal 50, the number in the package name,
 * and each subclass adds its own Key.
 */
package com.welvevia.assist.klv.feature.f50audiopack;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

/**
 * Feature 0x32, Key not set
 *
 */
@Key(0x32)
public class AudioPackFeature extends KlvFeatured {

    /**
     * The 7-bit key (0–127) and 11-bit index (0–2047) share one 32-bit buffer.
     */
    @Keyed(seq = 0x01, bitBuffer = 32, bits = 7)
    int data;
    @Unsigned(seq = 0x02, bitBuffer = 32, bits = 11)
    int index;
    @Unsigned(seq = 0x03, bits = 32)
    int length;

}
