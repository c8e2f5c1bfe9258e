/*
 * Display message 0x0c describing one path: its identity, labels, format and flags, followed by
 * per-slot detail lists. Fields are read in seq order, so renumbering any seq value changes the
 * layout of the whole message after that point.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.DirectPair;
import com.welvevia.assist.klv.nested.Booleans;
import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Formats;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.assist.klv.nested.UInt8s;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x0c)
public class Direct extends DisplayFeature {
    @Nested(seq = 1)
    public PathId path;
    @AdvString(seq = 2)
    public String label;
    @Unsigned(seq = 3, bits = 32)
    public Fader.Format format;
    /**
     * Each boolean in this class is declared with a full 8-bit width rather than a single bit.
     */
    @Unsigned(seq = 4, bits = 8)
    public boolean isCloned;
    @Unsigned(seq = 5, bits = 8)
    public boolean isIso;
    @AdvString(seq = 6)
    public String viewLabel;
    @Collection(seq = 7, bits = 32)
    public List<Strings> labels;
    @Collection(seq = 8, bits = 32)
    public List<Formats> formats;
    /**
     * From here on, four lists use fixedSize = 4, so each always has four entries, unlike the
     * labels and formats lists above, which are declared with a 32-bit width.
     */
    @Collection(seq = 9, fixedSize = 4)
    public List<DirectPair> dirOps;
    @Unsigned(seq = 10, bits = 8)
    public int layer;
    @Unsigned(seq = 11, bits = 8)
    public boolean layerSplitBefore;
    @Collection(seq = 12, fixedSize = 4)
    public List<Booleans> isDelays;
    @Collection(seq = 13, fixedSize = 4)
    public List<UInt8s> positions;
    @Collection(seq = 14, fixedSize = 4)
    public List<Booleans> isMixMinusOns;
}
