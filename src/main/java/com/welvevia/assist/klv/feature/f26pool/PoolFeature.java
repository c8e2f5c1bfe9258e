/*
 * Common header for every message under key 26: a 7-bit keyed data value (0 to 127) and an 11-bit
 * index (0 to 2047) share one 32-bit buffer, followed by a 32-bit length.
 */
package com.welvevia.assist.klv.feature.f26pool;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

/** Pool Provider
 */
@Key(26)
public class PoolFeature extends KlvFeatured {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    int data;
    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    int index;
    @Unsigned(seq = 3, bits = 32)
    int length;
}
