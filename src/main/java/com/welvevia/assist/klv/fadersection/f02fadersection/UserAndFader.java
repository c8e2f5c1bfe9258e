/*
 * Fader section block for data key 0x23 (35) made of five one-byte fields: fader, layer, sublayer,
 * section number and a snapshot flag.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x23)
public class UserAndFader extends FaderSectionBlockFeature {
    // fader is 1 byte for f2 section
    @Unsigned(seq = 1, bits = 8)
    public int fader;
    @Unsigned(seq = 2, bits = 8)
    public int layer;
    @Unsigned(seq = 3, bits = 8)
    public int sublayer;
    @Unsigned(seq = 4, bits = 8)
    public int faderSection;
    @Unsigned(seq = 5, bits = 8)
    public boolean isSnapshot;
}
