/*
 * Display message 0x01 listing FaderPatch channels for one layer, filtered by sublayer and channel
 * type, with a trailing 8-bit flag.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.FaderPatch;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x01)
public class FaderPatches extends DisplayFeature {
    @Unsigned(seq = 1, bits = 8)
    public int layer;
    @Unsigned(seq = 2, bits = 8)
    public SublayerFilter sublayer;
    @Unsigned(seq = 3, bits = 8)
    public ChannelFilter ch;
    @Collection(seq = 4, bits = 32)
    public List<FaderPatch> chs;
    @Unsigned(seq = 5, bits = 8)
    public boolean isBOff;

    /**
     * Both enums are also read from 8-bit fields by the Directs and MixMinusSumma messages, so
     * edits here affect those messages too.
     */
    public enum SublayerFilter {
        BOTH, A, B
    }

    public enum ChannelFilter {
        ALL, MONO, STEREO, SURROUND
    }
}
