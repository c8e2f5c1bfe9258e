/*
 * Base header for key-70 fader-section messages. It holds a 7-bit keyed data field and an 11-bit
 * index on a 32-bit bit buffer, then a 32-bit length and a 32-bit section.
 */
package com.welvevia.assist.klv.fadersection.f70persistentlocal;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvFaderSection;

@Key(70)
public class PersistentLocalFeature extends KlvFaderSection {
    @Keyed(seq=1, bits=7, bitBuffer=32)
    public int data;
    @Unsigned(seq=2, bits=11, bitBuffer=32)
    public int index;
    @Unsigned(seq=3, bits=32)
    public int length;
    @Unsigned(seq=4, bits=32)
    int section;
}
