/*
 * Global fader-setup record under key 0x01: section counts, three user splits, two flags and four
 * label settings held as enums.
 */
package com.welvevia.assist.klv.feature.f59fadersetup;

import com.welvevia.assist.klv.nested.UserSplit;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

/**
 * Feature 0x3b, Key 0x01, TLV
 *
 */
@Key(0x01)
public class FaderSetupGlobal extends FaderSetupFeature {
    /**
     * The two section counts are 16-bit, ranging 0 to 65535, while sectionsInPrimary is 8-bit,
     * ranging 0 to 255.
     */
    @Unsigned(seq = 0x01, bits = 16)
    public int sectionsInShow;
    @Unsigned(seq = 0x02, bits = 16)
    public int sectionsInHw;
    @Unsigned(seq = 0x03, bits = 8)
    public int sectionsInPrimary;
    /**
     * Exactly three UserSplit entries, set by fixedSize rather than by a bits width as the other
     * collections in this package are.
     */
    @Collection(seq = 0x04, fixedSize = 3)
    public List<UserSplit> users;
    @Unsigned(seq = 0x05, bits = 8)
    public boolean existsDualFader;
    @Unsigned(seq = 0x06, bits = 8)
    public boolean isBLayerOff;
    /**
     * faderLabel and busLabel share the LabelPriority enum, each in its own 8-bit field. Its five
     * constants fit well within 256 values.
     */
    @Unsigned(seq = 0x07, bits = 8)
    public LabelPriority faderLabel;

    @Unsigned(seq = 0x08, bits = 8)
    public LabelPriority busLabel;

    /**
     * The two dynamic-label settings are likewise enums stored in 8 bits, with three and two
     * constants.
     */
    @Unsigned(seq = 0x09, bits = 8)
    public DynamicLabels dynamicChannelLabelPriority;
    @Unsigned(seq = 0x0a, bits = 8)
    public DynLabOn dynamicChannelLabelOn;

    public enum LabelPriority {
        LABEL_NET_SYSTEM,
        LABEL_NET_USER,
        LABEL_LOCAL,
        LABEL_ALIAS,
        LABEL_USER_FADER
    }

    public enum DynamicLabels {
        DYN_LAB_HPB,
        DYN_LAB_INHERITED,
        DYN_LAB_USER
    }

    public enum DynLabOn {
        DYN_CHAN_LAB_OFF,
        DYN_CHAN_LAB_ON
    }
}
