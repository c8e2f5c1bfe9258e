/*
 * Base class for template management panel messages, marked with key 27. Subclasses carry their
 * own @Key and add their fields after these. data and panel share a 32-bit bit buffer, using 7
 * bits and 11 bits, and data is the field marked @Keyed. After them come a 32-bit length, a device
 * type and a device number.
 */
package com.welvevia.assist.klv.panel.f27template;

import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanel;

@Key(27)
public class TemplateManagementFeature extends KlvPanel {
    @Keyed(seq = 1, bitBuffer = 32, bits = 7)
    public int data;
    @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
    public int panel;
    @Unsigned(seq = 3, bits = 32)
    public int length;
    @Unsigned(seq = 4, bits = 32)
    public IdentityCommon.DeviceType deviceType;
    @Unsigned(seq = 5, bits = 32)
    public int deviceNumber;
}
