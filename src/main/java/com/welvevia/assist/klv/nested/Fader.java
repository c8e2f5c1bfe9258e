/*
 * Describes one fader: its FaderKey and format, label text and label type, a set of state flags,
 * path type and section, the PathIds it uses, and labels for a remote network. The nested enums
 * are shared: Format by Bus, ChannelNotCreated and DeskOutPort, and LabelType by Destination.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class Fader {

    public enum LabelType {
        NONE, NATIVE, PORT_USER, FADER_USER, TONE, OTHER, WARNING, LEVEL, FORMAT, PFL, MASTER, LAYER, SUBLAYER, FADER_NUMBER, INSERT
    }

    /**
     * Every field of this type shown here is a 32-bit unsigned field.
     */
    public enum Format {
        NP, M, ST, S30, S40, S50, S60, S70, SU, S61, S71, MO, ME, S11, S21, S31, S41, S80, S81, DMR, DMF, DM, QM, LRS, MMO, MMT, PNN, PNM, PNE, PMN, PMM, PME, MGO
    }

    @Nested(seq = 1)
    public FaderKey fader;

    @Unsigned(seq = 2, bits = 32)
    public Format format;

    @AdvString(seq = 3)
    public String label;

    @Unsigned(seq = 4, bits = 8)
    public LabelType labelType;

    @Unsigned(seq = 5, bits = 8)
    public boolean isClone;

    @Unsigned(seq = 6, bits = 8)
    public boolean isVcaMaster;

    @Unsigned(seq = 7, bits = 8)
    public boolean isVcaSlave;

    @Unsigned(seq = 8, bits = 8)
    public boolean isIso;

    @Unsigned(seq = 9, bits = 8)
    public boolean isPartIso;

    @Unsigned(seq = 10, bits = 8)
    public boolean isLock;

    @Unsigned(seq = 11, bits = 8)
    public boolean isScratch;

    @Unsigned(seq = 12, bits = 8)
    public PathId.PathType pathType;

    @Unsigned(seq = 13, bits = 8)
    public boolean isAccessible;

    /**
     * A 32-bit field here, while AreaSectionSection holds its section in 16 bits.
     */
    @Unsigned(seq = 14, bits = 32)
    public int section;

    @Unsigned(seq = 15, bits = 8)
    public int patchedSignal;

    @Unsigned(seq = 16, bits = 8)
    public int ignoredLabel;

    @Unsigned(seq = 17, bits = 8)
    public boolean isAccessed;

    @Nested(seq = 18)
    public PathId mmOutContOpen;

    @Nested(seq = 19)
    public PathId mmOutContClosed;

    @Nested(seq = 20)
    public PathId path;

    @AdvString(seq = 21)
    public String faderLabel;

    @AdvString(seq = 22)
    public String remoteNetworkName;

    @AdvString(seq = 23)
    public String remoteFaderLabel;

    /**
     * Equality compares the whole JSON form, so every serialized field counts, nested ones
     * included; the hash comes from the same form.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and other classes before any Json is built from obj.
        return obj instanceof Fader &&
                new Json(this).equals(new Json(obj));
    }

    @Override
    public int hashCode() {
        // Hashing the same Json form that equals compares gives equal Faders equal hash codes. A
        // Fader used as a key in a hash set or map must not be changed afterwards, because any
        // field change changes its hash.
        return new Json(this).hashCode();
    }
}
