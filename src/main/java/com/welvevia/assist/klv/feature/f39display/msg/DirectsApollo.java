/*
 * Display message 0x07 listing ChannelApollo entries under a layer and sublayer, channel and path
 * filters, then two strings. It reuses the filter enums of FaderPatches and DirectsSumma, so
 * changing those enums also changes how this message is read.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.ChannelApollo;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x07)
public class DirectsApollo extends DisplayFeature {
    @Unsigned(seq = 1, bits = 8)
    public int layer;
    @Unsigned(seq = 2, bits = 8)
    public FaderPatches.SublayerFilter sublayer;
    @Unsigned(seq = 3, bits = 8)
    public FaderPatches.ChannelFilter ch;
    @Unsigned(seq = 4, bits = 8)
    public DirectsSumma.PathFilter path;
    @Collection(seq = 5, bits = 32)
    public List<ChannelApollo> chs;
    @Unsigned(seq = 6, bits = 8)
    public boolean isBOff;
    @AdvString(seq = 7)
    public String dirOps;
    @AdvString(seq = 8)
    public String delays;
}
