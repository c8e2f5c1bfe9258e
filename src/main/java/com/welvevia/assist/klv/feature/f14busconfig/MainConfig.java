package com.welvevia.assist.klv.feature.f14busconfig;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Mix;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

/**
 * Sub-key 3; after the six shared fields come downmix and the delay settings, first for the DK
 * outputs and then for the LN outputs.
 */
@Key(3)
public class MainConfig extends BusConfigFeature {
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
     * SCG_BUS_CONFIG_DOWNMIX , One of {@link DownmixFormat}, unsigned integer, 16 bits
     */
    @Unsigned(seq=7, bits=16)
    public DownmixFormat downmix;
    /**
     * SCG_BUS_CONFIG_SU_DK_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=8, bits=8)
    public boolean suDkDelayAss;
    /**
     * SCG_BUS_CONFIG_ST_DK_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=9, bits=8)
    public boolean stDkDelayAss;
    /**
     * SCG_BUS_CONFIG_MONO_DK_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=10, bits=8)
    public boolean monoDkDelayAss;
    /**
     * SCG_BUS_CONFIG_SU_DK_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=11, bits=8)
    public boolean suDkOutDelayIn;
    /**
     * SCG_BUS_CONFIG_ST_DK_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=12, bits=8)
    public boolean stDkOutDelayIn;
    /**
     * SCG_BUS_CONFIG_MONO_DK_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=13, bits=8)
    public boolean monoDkOutDelayIn;
    /**
     * SCG_BUS_CONFIG_SU_DK_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=14, bits=16)
    public int suDkOutDelayTime;
    /**
     * SCG_BUS_CONFIG_ST_DK_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=15, bits=16)
    public int stDkOutDelayTime;
    /**
     * SCG_BUS_CONFIG_MONO_DK_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=16, bits=16)
    public int monoDkOutDelayTime;
    /**
     * SCG_BUS_CONFIG_SU_DK_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=17, bits=16)
    public int suDkOutDelayMs;
    /**
     * SCG_BUS_CONFIG_ST_DK_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=18, bits=16)
    public int stDkOutDelayMs;
    /**
     * SCG_BUS_CONFIG_MONO_DK_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=19, bits=16)
    public int monoDkOutDelayMs;
    /**
     * SC_BUS_CONFIG_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=20, bits=8)
    public boolean sDkOutDelayAss;
    /**
     * SC_BUS_CONFIG_SU_DK_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
     */
    @Unsigned(seq=21, bits=8)
    public OutputDelayLink suDkOutDelayLink;
    /**
     * SC_BUS_CONFIG_ST_DK_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
     */
    @Unsigned(seq=22, bits=8)
    public OutputDelayLink stDkOutDelayLink;
     /**
       * SC_BUS_CONFIG_MONO_DK_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
     */
    @Unsigned(seq=23, bits=8)
    public OutputDelayLink monoDkOutDelayLink;
    /**
       * SCG_BUS_CONFIG_SU_LN_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=24, bits=8)
    public boolean suLnDelayAss;
    /**
       * SCG_BUS_CONFIG_ST_LN_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=25, bits=8)
    public boolean stLnDelayAss;
    /**
       * SCG_BUS_CONFIG_MONO_LN_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=26, bits=8)
    public boolean monoLnDelayAss;
    /**
       * SCG_BUS_CONFIG_SU_LN_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=27, bits=8)
    public boolean suLnOutDelayIn;
    /**
       * SCG_BUS_CONFIG_ST_LN_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=28, bits=8)
    public boolean stLnOutDelayIn;
    /**
       * SCG_BUS_CONFIG_MONO_LN_OUT_DELAY_IN , unsigned boolean, 8 bits
     */
    @Unsigned(seq=29, bits=8)
    public boolean monoLnOutDelayIn;
    /**
       * SCG_BUS_CONFIG_SU_LN_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=30, bits=16)
    public int suLnOutDelayTime;
    /**
       * SCG_BUS_CONFIG_ST_LN_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=31, bits=16)
    public int stLnOutDelayTime;
    /**
       * SCG_BUS_CONFIG_MONO_LN_OUTPUT_DELAY_TIME , unsigned integer, 16 bits, Used in frames
     */
    @Unsigned(seq=32, bits=16)
    public int monoLnOutDelayTime;
    /**
       * SCG_BUS_CONFIG_SU_LN_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=33, bits=16)
    public int suLnOutDelayMs;
    /**
       * SCG_BUS_CONFIG_ST_LN_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=34, bits=16)
    public int stLnOutDelayMs;
    /**
       * SCG_BUS_CONFIG_MONO_LN_OUTPUT_DELAY_MS , unsigned integer, 16 bits, Used in milliseconds
     */
    @Unsigned(seq=35, bits=16)
    public int monoLnOutDelayMs;
    /**
       * SC_BUS_CONFIG_DELAY_ASS , unsigned boolean, 8 bits
     */
    @Unsigned(seq=36, bits=8)
    public boolean sLnOutDelayAss;
    /**
       * SC_BUS_CONFIG_SU_LN_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
     */
    @Unsigned(seq=37, bits=8)
    public OutputDelayLink suLnOutDelayLink;
    /**
       * SC_BUS_CONFIG_ST_LN_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
     */
    @Unsigned(seq=38, bits=8)
    public OutputDelayLink stLnOutDelayLink;
   /**
       * SC_BUS_CONFIG_MONO_LN_OUT_DELAY_LINK , One of {@link OutputDelayLink}, 8 bits
    */
    @Unsigned(seq=39, bits=8)
    public OutputDelayLink monoLnOutDelayLink;
    /**
       * SCG_BUS_CONFIG_DELAY_UNIT , unsigned integer, 8 bits
    */
    @Unsigned(seq=40, bits=8)
    public int delayUnit;
    /**
       * SCG_BUS_CONFIG_LINKABLE
     */
    @Unsigned(seq=41, bits=8)
    public boolean linkable;

    /**
     * SCG_BUS_CONFIG_DOWNMIX values
     */
    public enum DownmixFormat {
        /**
         * Read as a 16-bit value, so the order of these constants fixes what each wire value maps
         * to.
         */
        LORO, LTRT, NONE
    }

    /**
     * SC_BUS_CONFIG_SU_DK_OUT_DELAY_LINK, SC_BUS_CONFIG_ST_DK_OUT_DELAY_LINK & SC_BUS_CONFIG_MONO_DK_OUT_DELAY_LINK
     * values
     */
    public enum OutputDelayLink {
        /**
         * Read as an 8-bit value, so the order of these constants fixes what each wire value maps
         * to.
         */
        NO_LINK, LINK_1, LINK_2
    }
}
