package com.welvevia.assist.klv.feature.f14busconfig;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Mix;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

/**
 * Sub-key 2 sends the same delay fields as the aux layout without its positions list, so each
 * later seq number is one lower.
 */
@Key(2)
public class TrackConfig extends BusConfigFeature {
    /**
     * SC_BUS_CONFIG_WIDTH , one of {@link Fader.Format Width}, 32 bits, Only sent to RCP
     */
    @Unsigned(seq=1, bits=32)
    public Fader.Format width;
    /**
     * SC_BUS_CONFIG_POSITION , unsigned integer, 8 bits (BYTE)
     */
    @Unsigned(seq=2, bits=8)
    public int position; // 0-based
    /**
     * SC_BUS_CONFIG_NAME , {@link AdvString}
     */
    @AdvString(seq=3)
    public String name;
    /**
     * SC_BUS_CONFIG_MIX , one of {@link Mix}, 32 bits unsigned integer
     */
    @Nested(seq=4)
    public Mix mix;
    /**
     * SC_BUS_CONFIG_WIDTH_PROTECTED , One of {@link Fader.ProtectState STOP}
     */
    @Unsigned(seq=5, bits=8)
    public boolean widthProtected;
    /**
     * SC_BUS_CONFIG_WIDTH_ISOLATE_STATE , One of {@link Fader.IsolateState IMMEDIATE}
     */
    @Unsigned(seq=6, bits=8)
    public int widthIsolateState;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_TIME , unsigned integer, 16 bits
     */
    @Unsigned(seq=7, bits=16)
    public int outputDelayTime;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_MS , unsigned integer, 16 bits
     */
    @Unsigned(seq=8, bits=16)
    public int outputDelayMs;
    /**
     * SCG_BUS_CONFIG_DELAY_UNIT , One of {@link AuxConfig.DelayUnit}, 8 bits
     */
    @Unsigned(seq=9, bits=8)
    public AuxConfig.DelayUnit delayUnit;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=10, bits=8)
    public boolean outputDelayIn;
    /**
     * SCG_BUS_CONFIG_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=11, bits=8)
    public boolean delayAss;
}
