/*
 * Display message 0x13 laid out like DirectsSumma, with ChannelSumma entries and the same sublayer
 * and channel filter enums, except that the path filter is kept as a plain 8-bit int.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.ChannelSumma;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x13)
public class MixMinusSumma extends DisplayFeature {
    @Unsigned(seq = 1, bits = 8)
    public int layer;
    @Unsigned(seq = 2, bits = 8)
    public FaderPatches.SublayerFilter sublayers;
    @Unsigned(seq = 3, bits = 8)
    public FaderPatches.ChannelFilter channels;
    /**
     * Holds the raw byte rather than a DirectsSumma.PathFilter, so no enum mapping is applied to
     * it.
     */
    @Unsigned(seq = 4, bits = 8)
    public int paths;
    @Collection(seq = 5, bits = 32)
    public List<ChannelSumma> chs;
    @Unsigned(seq = 6, bits = 8)
    public boolean isBOff;
    @AdvString(seq = 7)
    public String dirOpResources;
    @AdvString(seq = 8)
    public String delayResources;
}
