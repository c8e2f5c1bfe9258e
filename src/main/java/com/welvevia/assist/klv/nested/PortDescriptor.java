/*
 * Describes a port: its Hid, names, I/O type, ownership, associated leg and network status. A
 * local name, association and other-leg Hid are kept alongside the shared ones.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class PortDescriptor {
    public enum IoType {
        NONE,
        MIC,
        LINE,
        AES3,
        MADI,
        DOLBY_E,
        OPTO,
        RELAY,
        DESK,
        SDI,
        HPB,
        DANTE,
        SOUND_GRID,
        MADI_SRC,
        HYDRA_MODULE,
        EMBER_GPIO,
        AOIP
    }
    public enum IoOwnership {
        NOT_OWNED,
        OWNED,
        MINE
    }
    @Nested(seq = 1)
    public Hid myHid;

    @AdvString(seq = 2)
    public String name;

    @AdvString(seq = 3)
    public String description;

    @Unsigned(seq = 4, bits = 8)
    public IoType type;

    @Unsigned(seq = 5, bits = 8)
    public IoOwnership ownership;

    /**
     * ownerIds is a list of UInt32s wrappers annotated as a 32-bit collection, read alongside
     * ownership.
     */
    @Collection(seq = 6, bits = 32)
    public List<UInt32s> ownerIds;

    @Unsigned(seq = 7, bits = 32)
    public int association;

    /**
     * otherLegHid pairs with association; localAssociation and localOtherLegHid at seq 10 and 11
     * repeat that pair for the local side.
     */
    @Nested(seq = 8)
    public Hid otherLegHid;

    @AdvString(seq = 9)
    public String localName;

    @Unsigned(seq = 10, bits = 32)
    public int localAssociation;

    @Nested(seq = 11)
    public Hid localOtherLegHid;

    /**
     * status reuses OutputPort.IoHydraStatus, so both classes share one set of status values.
     */
    @Unsigned(seq = 12, bits = 8)
    public OutputPort.IoHydraStatus status;

    @AdvString(seq = 13)
    public String networkUserLabel;
}
