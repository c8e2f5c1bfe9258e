/*
 * Base header of show-file records: 0x52 is decimal 82, as in the package name, and each subclass
 * adds its own Key.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFeatured;

/**
 * Feature 0x52, Key not set
 *
 */
@Key(0x52)
public class ShowFilesFeature extends KlvFeatured {
    /**
     * The 7-bit key and 11-bit index share a 32-bit buffer, leaving 14 bits that no field here
     * declares.
     */
    @Keyed(seq = 0x01, bitBuffer = 32, bits = 7)
    int data;
    @Unsigned(seq = 0x02, bitBuffer = 32, bits = 11)
    int index;
    @Unsigned(seq = 0x03, bits = 32)
    int length;
}
