/*
 * Display message 0x12 with the same field sequence as DirectsApollo but listing ChannelSumma
 * entries; it also owns the PathFilter enum that both messages use.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.ChannelSumma;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x12)
public class DirectsSumma extends DisplayFeature {
    @Unsigned(seq = 1, bits = 8)
    public int layer;
    @Unsigned(seq = 2, bits = 8)
    public FaderPatches.SublayerFilter sublayer;
    @Unsigned(seq = 3, bits = 8)
    public FaderPatches.ChannelFilter ch;
    @Unsigned(seq = 4, bits = 8)
    public PathFilter path;
    @Collection(seq = 5, bits = 32)
    public List<ChannelSumma> chs;
    @Unsigned(seq = 6, bits = 8)
    public boolean isBOff;
    @AdvString(seq = 7)
    public String dirOps;
    @AdvString(seq = 8)
    public String delays;

    /**
     * Read from an 8-bit field here and in DirectsApollo; reordering the constants may change
     * which byte value selects which filter.
     */
    public enum PathFilter {
        ALL, CH, GRP, MN, AUX, TK
    }
}
