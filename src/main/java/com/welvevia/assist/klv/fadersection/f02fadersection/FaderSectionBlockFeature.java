/*
 * Base of the section 2 blocks: every subclass inherits this header, and the keyed data field
 * picks which subclass describes the rest.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFaderSection;

@Key(2)
public class FaderSectionBlockFeature extends KlvFaderSection {

    /**
     * With 7 and 11 bits declared in a 32-bit buffer, data ranges from 0 to 127 and index from 0
     * to 2047.
     */
    @Keyed(seq = 1, bits = 7, bitBuffer = 32)
    public int data;
    @Unsigned(seq = 2, bits = 11, bitBuffer = 32)
    public int index;
    @Unsigned(seq = 3, bits = 32)
    public int length;
    @Unsigned(seq = 4, bits = 32)
    public int section;

}
