/*
 * Base of the section 13 blocks, declaring the same four header fields as the section 2 base; its
 * keyed data field selects the subclass.
 */
package com.welvevia.assist.klv.fadersection.f13mon;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFaderSection;

@Key(0x0D)
public class MonFeature extends KlvFaderSection {

    @Keyed(seq = 1, bits = 7, bitBuffer = 32)
    public int data;
    @Unsigned(seq = 2, bits = 11, bitBuffer = 32)
    public int index;
    @Unsigned(seq = 3, bits = 32)
    public int length;
    @Unsigned(seq = 4, bits = 32)
    public int section;


}
