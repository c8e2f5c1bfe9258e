/*
 * Base header for key-14 bus-config messages, built on KlvFeatured. It holds a 7-bit keyed data
 * field, an 11-bit index and a 32-bit length, with no section field.
 */
package com.welvevia.assist.klv.feature.f14busconfig;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

@Key(14)
public class BusConfigFeature extends KlvFeatured {
    @Keyed(seq=1, bits=7, bitBuffer=32)
    public int data;
    @Unsigned(seq=2, bits=11, bitBuffer=32)
    public int index;
    @Unsigned(seq=3, bits=32)
    public int length;
}
