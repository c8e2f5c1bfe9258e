/*
 * An IO record keyed 11: an unsigned 32-bit hid at seq 1, then a Collection of IoCard entries at
 * seq 2.
 */
package com.welvevia.assist.klv.feature.f22io;

import com.welvevia.assist.klv.nested.IoCard;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(11)
public class IoBoxCards extends IoFeature {
    @Unsigned(seq = 1, bits = 32)
    public int hid;

    /**
     * The count or size field of the Collection is declared with 32 bits.
     */
    @Collection(seq = 2, bits = 32)
    public List<IoCard> cards;
}
