/*
 * Describes the state of one output port: its descriptor, lock, patch target, aliases, isolation
 * flags and network status. Two of its nested enums are used elsewhere: OutputPatch uses PatchTag,
 * and PortDescriptor uses IoHydraStatus.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class OutputPort {
    public enum PortAliasPatchStatus{
        NO_ALIAS,
        ALIASED_NO_PATCH,
        ALIASED_DIRECT_PATCH,
        ALIASED_ALIAS_PATCH
    }
    public enum IoHydraStatus {
        OFFLINE,
        ONLINE,
        ACCESS_DENIED,
        PATCH_NOT_VALID,
        PATCH_CONFLICT
    }
    public enum LockState {
        UNLOCKED,
        LOCAL,
        NETWORK
    }
    public enum PatchTag {
        NONE,
        MEMORY,
        FIXED
    }
    @Nested(seq = 1)
    public PortDescriptor descriptor;

    /**
     * The lock state is annotated with a 32-bit width, unlike the 8-bit enum fields below, and
     * locker is a separate 32-bit value.
     */
    @Unsigned(seq = 2, bits = 32)
    public LockState lock;

    @Unsigned(seq = 3, bits = 32)
    public int locker;

    @Nested(seq = 4)
    public Hid hid;

    @AdvString(seq = 5)
    public String patchName;

    @AdvString(seq = 6)
    public String localAlias;

    /**
     * patchedHid is a second Hid held alongside hid at seq 4, so a port carries two Hid values.
     */
    @Nested(seq = 7)
    public Hid patchedHid;

    @AdvString(seq = 8)
    public String localName;

    @Unsigned(seq = 9, bits = 8)
    public boolean isIso;

    @Unsigned(seq = 10, bits = 8)
    public boolean memoryIsolated;

    @Unsigned(seq = 11, bits = 8)
    public  PatchTag tag;

    // patch alias / label
    @AdvString(seq = 12)
    public  String outputAlias;

    // patch alias status
    @Unsigned(seq = 13, bits = 8)
    public PortAliasPatchStatus aliasStatus;

    // Hydra io status
    @Unsigned(seq = 14, bits = 8)
    public IoHydraStatus status;

    @Unsigned(seq = 15, bits = 32)
    public int setId;

    @Unsigned(seq = 16, bits = 32)
    public int setPosition;
}
