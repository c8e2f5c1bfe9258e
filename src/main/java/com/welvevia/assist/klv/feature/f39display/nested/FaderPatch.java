/*
 * Patching view of one fader: path and label, format and flags, then two inputs, each given as a
 * label and a counted list of FaderPatchLeg. Layer, fader and label-type fields and two remote
 * strings follow. Unlike in ChannelSumma, fader here is annotated with 16 bits.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class FaderPatch
{
    @Nested(seq = 1)
    public PathId path;
    @AdvString(seq = 2)
    public String label;
    /**
     * Format, the flags, both legs lists, layer, fader and the label types are package-private, so
     * code outside this package sees only the path and the five strings.
     */
    @Unsigned(seq = 3, bits = 32)
    Fader.Format format;
    @Unsigned(seq = 4, bits = 8)
    boolean isCloned;
    @Unsigned(seq = 5, bits = 8)
    boolean isIso;
    @AdvString(seq = 6)
    public String input1Label;
    @Collection(seq = 7, bits = 32)
    List<FaderPatchLeg> input1Legs;
    @AdvString(seq = 8)
    public String input2Label;
    @Collection(seq = 9, bits = 32)
    List<FaderPatchLeg> input2Legs;
    @Unsigned(seq = 10, bits = 8)
    int layer;
    @Unsigned(seq = 11, bits = 8)
    boolean wasLayerSplitBefore;
    @Unsigned(seq = 12, bits = 16)
    int fader;
    @Unsigned(seq = 13, bits = 8)
    boolean isLayerLocked;
    @Unsigned(seq = 14, bits = 8)
    Fader.LabelType eLabelType1;
    @Unsigned(seq = 15, bits = 8)
    Fader.LabelType eLabelType2;

    @AdvString(seq = 16)
    public String remoteNetworkName;

    @AdvString(seq = 17)
    public String remoteFaderLabel;
}
