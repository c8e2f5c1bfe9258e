/*
 * Command keyed 1001 identifying a panel. It holds a nested common identity block followed by a
 * 16-bit layout value.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;
import lombok.NoArgsConstructor;

@Key(1001)
@NoArgsConstructor
public class PanelIdentity extends KlvCommand {
    @Nested(seq = 1)
    public IdentityCommon                  common;
    @Unsigned(seq = 2, bits = 16)
    public IdentityCommon.Layout           layout;

    /**
     * Builds the common block from the device type and number; the no-argument constructor leaves
     * both fields null.
     */
    public PanelIdentity(IdentityCommon.DeviceType deviceType, int number, IdentityCommon.Layout layout) {
        this.common = new IdentityCommon(deviceType, number);
        this.layout = layout;
    }
}
