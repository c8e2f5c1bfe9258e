/*
 * Identifies a device through a nested IdentityCommon block. The two-argument constructor creates
 * that block and fills in its device type and instance, while the no-argument constructor leaves
 * common null.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.klv.KlvCommand;

@Key(0x03e8)
public class Identity extends KlvCommand {

    @Nested(seq = 1)
    public IdentityCommon common;

    public Identity() {
    }

    public Identity(IdentityCommon.DeviceType deviceType, int instance) {
        common = new IdentityCommon();
        common.deviceType = deviceType;
        common.instance = instance;
    }
}
