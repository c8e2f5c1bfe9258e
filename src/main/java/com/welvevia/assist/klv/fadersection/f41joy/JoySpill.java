package com.welvevia.assist.klv.fadersection.f41joy;

import com.welvevia.assist.klv.nested.FaderDisplay;
import com.welvevia.assist.klv.nested.UInt32s;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

/**
 * Sub-key 4 under feature 41; fields are read in seq order, so reordering them breaks decoding.
 */
@Key(4)
public class JoySpill extends JoyFeature {
    /**
     * SC_JOYSPILL_MODEL , unsigned integer, 32 bits, value 1-TWIN, 2-TRIO, 3-RFTS
     */
    @Unsigned(seq=1, bits=32)
    public int model;
    /**
     * SC_JOYSPILL_KEEP_SUBLYR , boolean, 8 bits
     */
    @Unsigned(seq=2, bits=8)
    public boolean followAb;
    /**
     * SC_JOYSPILL_KEEP_USER_MODE , boolean, 8 bits
     */
    @Unsigned(seq=3, bits=8)
    public boolean selUser;
    /**
     * SC_JOYSPILL_USER_SEL , one of {@link com.welvevia.assist.klv.nested.UserSelect User}, 32 bits
     */
    @Unsigned(seq=4, bits=32)
    public int user;
    /**
     * SC_JOYSPILL_FADER_SEL , one of {@link com.welvevia.assist.klv.nested.FaderSelect FaderSelect}, 32 bits
     */
    @Unsigned(seq=5, bits=32)
    public int fader;
    /**
     * SC_JOYSPILL_FADER_SECTION_INDEX , unsigned integer, 32 bits
     */
    @Unsigned(seq=6, bits=32)
    public int faderSection;
    /**
     * SC_JOYSPILL_SUBLAYER_SEL , unsigned integer, 8 bits
     */
    @Unsigned(seq=7, bits=8)
    public int sublayer;
    /**
     * SC_JOYSPILL_LAYER_SEL , unsigned integer, 8 bits
     */
    @Unsigned(seq=8, bits=8)
    public int layer;
    /**
     * SC_JOYSPILL_DISPLAY_STATE , one of {@link com.welvevia.assist.klv.nested.FaderDisplay FaderDisplay}, unsigned integer, 8 bits
     */
    @Nested(seq=9)
    public FaderDisplay display;
    /**
     * SC_JOYSPILL_CP_SECTION_APFL_SYSTEM , unsigned integer, 8 bits
     */
    @Unsigned(seq=10, bits=8)
    public int apflSystem;
    /**
     * SET_JOYSPILL_DATA , {@link List} of {@link UInt32s}
     */
    @Collection(seq=11, fixedSize=8)
    public List<UInt32s> sublayers;

    /**
     * SET_JOYSPILL_DATA , {@link List} of {@link UInt32s}
     */
    @Collection(seq=12, fixedSize=8)
    public List<UInt32s> savedFaders;
}
