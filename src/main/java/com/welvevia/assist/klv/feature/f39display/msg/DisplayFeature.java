/*
 * Header for every display message under key 0x27 (decimal 39): 7-bit keyed data and 11-bit index
 * in one 32-bit buffer, then a 32-bit length.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

@Key(0x27)
public class DisplayFeature extends KlvFeatured {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    public int data;
    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    public int index;
    @Unsigned(seq = 3, bits = 32)
    public int length;
}
