/*
 * Fader section block for data key 8 that describes one strip. It holds the assigned layer, a
 * scratch layer and twelve numbered layers, the strip name and a bar meter. These are followed by
 * a list of slot values, two lock flags and two one-byte lock values. Fields come after the
 * inherited header, in seq order.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.assist.klv.nested.FaderStripLayer;
import com.welvevia.assist.klv.nested.UInt32s;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(8)
public class FaderStrip extends FaderSectionBlockFeature {

    /**
     * Held in an int but declared 8 bits wide, so values run from 0 to 255.
     */
    @Unsigned(seq = 1, bits = 8)
    public int assignedLayer;
    @Nested(seq = 2)
    public FaderStripLayer scratch;
    @Nested(seq = 3)
    public FaderStripLayer l1;
    @Nested(seq = 4)
    public FaderStripLayer l2;
    @Nested(seq = 5)
    public FaderStripLayer l3;
    @Nested(seq = 6)
    public FaderStripLayer l4;
    @Nested(seq = 7)
    public FaderStripLayer l5;
    @Nested(seq = 8)
    public FaderStripLayer l6;
    @Nested(seq = 9)
    public FaderStripLayer l7;
    @Nested(seq = 10)
    public FaderStripLayer l8;
    @Nested(seq = 11)
    public FaderStripLayer l9;
    @Nested(seq = 12)
    public FaderStripLayer l10;
    @Nested(seq = 13)
    public FaderStripLayer l11;
    @Nested(seq = 14)
    public FaderStripLayer l12;
    @AdvString(seq = 15)
    String name;
    /**
     * Held in a long because an unsigned 32-bit value such as 4294967295 exceeds Integer.MAX_VALUE
     * and would turn negative in an int.
     */
    @Unsigned(seq = 16, bits = 32)
    public long barMeter;
    @Collection(seq = 17, bits = 32)
    public List<UInt32s> slots;
    @Unsigned(seq = 18, bits = 8)
    public boolean isLockA;
    @Unsigned(seq = 19, bits = 8)
    public boolean isLockB;
    @Unsigned(seq = 20, bits = 8)
    public int lockedA;
    @Unsigned(seq = 21, bits = 8)
    public int lockedB;
}
