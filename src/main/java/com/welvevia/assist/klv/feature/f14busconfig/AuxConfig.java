package com.welvevia.assist.klv.feature.f14busconfig;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Mix;
import com.welvevia.assist.klv.nested.Position;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

/**
 * Sub-key 1 under feature 14; fields are read in seq order, so reordering them breaks decoding.
 */
@Key(1)
public class AuxConfig extends BusConfigFeature {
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
     * SCG_BUS_CONFIG_POSITIONS , {@link List} of {@link Position}
     */
    @Collection(seq=7, fixedSize=6)
    public List<Position> positions;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_TIME ,  unsigned integer, 16 bits
     */
    @Unsigned(seq=8, bits=16)
    public int outputDelayTime;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_MS ,  unsigned integer, 16 bits
     */
    @Unsigned(seq=9, bits=16)
    public int outputDelayMs;
    /**
     * SCG_BUS_CONFIG_DELAY_UNIT , One of {@link DelayUnit}, unsigned integer, 8 bits
     */
    @Unsigned(seq=10, bits=8)
    public DelayUnit delayUnit;
    /**
     * SCG_BUS_CONFIG_OUTPUT_DELAY_IN ,  unsigned boolean, 8 bits
     */
    @Unsigned(seq=11, bits=8)
    public boolean outputDelayIn;
    /**
     * SCG_BUS_CONFIG_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=12, bits=8)
    public boolean delayAss;

    /**
     * SCG_BUS_CONFIG_DELAY_UNIT values
     */
    public enum DelayUnit {
        /**
         * Read as an 8-bit value, so the order of these constants fixes what each wire value maps
         * to.
         */
        ms, frames
    }
}
