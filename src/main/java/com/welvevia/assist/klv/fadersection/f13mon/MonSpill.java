/*
 * Section 13 block for data key 4 that describes a spill. It holds a model value, follow and
 * user-select flags, and the user, fader and section numbers. Then come sublayer and layer bytes,
 * a nested display, an apflSystem byte and two lists of eight entries each.
 */
package com.welvevia.assist.klv.fadersection.f13mon;

import com.welvevia.assist.klv.nested.FaderDisplay;
import com.welvevia.assist.klv.nested.UInt32s;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x04)
public class MonSpill extends MonFeature {

    @Unsigned(seq = 1, bits = 32)
    public int model;

    @Unsigned(seq = 2, bits = 8)
    public boolean followAb;
    @Unsigned(seq = 3, bits = 8)
    public boolean selUser;
    @Unsigned(seq = 4, bits = 32)
    public int user;
    @Unsigned(seq = 5, bits = 32)
    public int fader;
    @Unsigned(seq = 6, bits = 32)
    public int faderSection;
    /**
     * Here sublayer comes before layer, the reverse of the order in UserAndFader.
     */
    @Unsigned(seq = 7, bits = 8)
    public int sublayer;
    @Unsigned(seq = 8, bits = 8)
    public int layer;
    @Nested(seq = 9)
    public FaderDisplay display;
    @Unsigned(seq = 10, bits = 8)
    public int apflSystem;
    /**
     * Both lists are declared with a fixed size of eight entries rather than with a count width
     * like the other collections.
     */
    @Collection(seq = 11, fixedSize = 8)
    public List<UInt32s> sublayers;
    @Collection(seq = 12, fixedSize = 8)
    public List<UInt32s> savedFaders;

}
