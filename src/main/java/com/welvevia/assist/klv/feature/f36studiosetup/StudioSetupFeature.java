/*
 * Header shared by studio setup messages under key 0x24 (decimal 36, the number in the package
 * name): 7-bit keyed data and 11-bit index packed into one 32-bit buffer, then a 32-bit length.
 */
package com.welvevia.assist.klv.feature.f36studiosetup;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

/** Studio Setup feature
 */
@Key(0x24)
public class StudioSetupFeature extends KlvFeatured {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    int data;
    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    int index;
    @Unsigned(seq = 3, bits = 32)
    int length;
}
