/*
 * Decodes a root status reply: a message id, eight one-bit health flags packed into an 8-bit
 * buffer, a split-rack bit sharing a 16-bit buffer with 15 unused bits, then primary and secondary
 * RootSwitchStatus blocks. The getters turn the packed bits into booleans by testing for non-zero
 * and pass the active checks on to the nested blocks.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.RootSwitchStatus;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x030d)
public class DmRootStatus extends KlvCommand {

    @Unsigned(bits = 8, seq = 1)
    int messageId;

    /**
     * The eight one-bit fields from seq 2 to 9 make 8 × 1 = 8 bits, exactly filling this 8-bit
     * buffer.
     */
    @Unsigned(bits = 1, bitBuffer = 8, seq = 2)
    int fanOk;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 3)
    int rackPsu1Ok;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 4)
    int rackPsu0Ok;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 5)
    int localRootSwitchCardOk;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 6)
    int secondaryRootSwitchDataValid;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 7)
    int primaryRootSwitchDataValid;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 8)
    int neighbouringRootSwitchOk;

    @Unsigned(bits = 1, bitBuffer = 8, seq = 9)
    int dataCollectedByPrimaryRootSwitch;

    /**
     * These 15 bits plus the one splitRack bit make up the 16-bit buffer.
     */
    @Unsigned(bits = 15, bitBuffer = 16, seq = 10)
    int unused;

    @Unsigned(bits = 1, bitBuffer = 16, seq = 11)
    int splitRack;

    @Nested(seq = 12)
    RootSwitchStatus primaryRootSwitchStatus;

    @Nested(seq = 13)
    RootSwitchStatus secondaryRootSwitchStatus;

    public boolean isSplitRack() {
        return splitRack != 0;
    }

    /**
     * Needs primaryRootSwitchStatus to be set; on a bare instance that field is null and this call
     * throws NullPointerException.
     */
    public boolean isPrimaryActive() {
        return primaryRootSwitchStatus.isMasterControllerActive();
    }

    public boolean isSecondaryActive() {
        return secondaryRootSwitchStatus.isMasterControllerActive();
    }

    public boolean isPrimaryRootSwitchDataValid() {
        return primaryRootSwitchDataValid != 0;
    }

    public boolean isSecondaryRootSwitchDataValid() {
        return secondaryRootSwitchDataValid != 0;
    }

}
