/*
 * Header for bus output messages under key 0x25 (decimal 37): data (7 bits, 0 to 127) and index
 * (11 bits, 0 to 2047) share a 32-bit buffer, followed by a 32-bit length.
 */
package com.welvevia.assist.klv.feature.f37bussoutput;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

/** Bus Outputs.
 */
@Key(0x25)
public class BusOutputFeature extends KlvFeatured {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    public int data;
    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    public int index;
    @Unsigned(seq = 3, bits = 32)
    public int length;

}
