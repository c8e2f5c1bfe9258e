package com.welvevia.assist.klv.feature.f14busconfig;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Mix;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

/**
 * Sub-key 4 stops after the six fields shared by all bus configs; this class declares its own
 * DelayUnit but no field uses it.
 */
@Key(4)
public class GroupConfig extends BusConfigFeature {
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
