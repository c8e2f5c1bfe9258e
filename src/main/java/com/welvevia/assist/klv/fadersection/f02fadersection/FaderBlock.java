/*
 * Fader section block for data key 0x14 (20) that describes a block of strips. It holds the
 * section, the strip count and the first fader, then a list of labels and a reverse flag with its
 * path and text. After those come a run of one-byte lock and mode flags and a raw tail. These
 * fields follow the four header fields inherited from FaderSectionBlockFeature, in seq order.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.assist.klv.nested.Label;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x14)
public class FaderBlock extends FaderSectionBlockFeature {

    @Unsigned(seq = 1, bits = 32)
    public int faderSection;
    @Unsigned(seq = 2, bits = 32)
    public int stripCount;
    @Unsigned(seq = 3, bits = 32)
    public int firstFader;
    /**
     * Each boolean in this class is declared 8 bits wide, so every flag takes one byte.
     */
    @Unsigned(seq = 4, bits = 8)
    public boolean isPanelLock;
    @Collection(seq = 5, bits = 32)
    public List<Label> labels;
    @Unsigned(seq = 6, bits = 8)
    public boolean isReverse;
    @Nested(seq = 7)
    public PathId reversePath;

    @AdvString(seq = 8)
    String reverseText;
    @Unsigned(seq = 9, bits = 8)
    public boolean isFaderLock;
    @Unsigned(seq = 10, bits = 8)
    public boolean isIso;
    @Unsigned(seq = 11, bits = 8)
    public boolean isClone;
    @Unsigned(seq = 12, bits = 8)
    public boolean isSpill;
    @Unsigned(seq = 13, bits = 8)
    public boolean isPartial;
    @Unsigned(seq = 14, bits = 8)
    public boolean isMaster;
    @Unsigned(seq = 15, bits = 8)
    public boolean isSlave;

    /**
     * Takes whatever bytes follow the last flag, so trailing data does not have to be modelled.
     */
    @Rest(seq = 16)
    public byte[] rest;
}
