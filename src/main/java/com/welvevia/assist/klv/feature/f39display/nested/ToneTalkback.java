/*
 * Tone and talkback source record: a feature number, patch arguments, names, a patched and an own
 * Hid, four one-byte flags, a 32-bit analog gain, an alias, a counted list of Strings and an I/O
 * status. Every field is public, and each boolean is annotated @Unsigned with 8 bits, as in the
 * channel types.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.assist.klv.nested.PatchArgs20;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class ToneTalkback {
    @Unsigned(seq = 1, bits = 32)
    public int feature;
    @Nested(seq = 2)
    public PatchArgs20 patchArgs;
    @AdvString(seq = 3)
    public String name;
    @Nested(seq = 4)
    public Hid patchedHid;
    @AdvString(seq = 5)
    public String localName;
    @Unsigned(seq = 6, bits = 8)
    public boolean isAnalog;
    @Unsigned(seq = 7, bits = 8)
    public boolean isDigital;
    @Unsigned(seq = 8, bits = 8)
    public boolean isPhantom;
    @Unsigned(seq = 9, bits = 8)
    public boolean isSrc;
    /**
     * Declared 32 bits wide, the full width of a Java int.
     */
    @Unsigned(seq = 10, bits = 32)
    public int analogGainCb;
    @AdvString(seq = 11)
    public String alias;

    @Collection(seq = 12, bits = 32)
    public List<Strings> shared;

    @Nested(seq = 13)
    public Hid myHid;
    @Unsigned(seq = 14, bits = 8)
    public OutputPort.IoHydraStatus status;
}
