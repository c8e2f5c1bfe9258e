/*
 * Panel event under key 2 carrying a 32-bit fader position after the usual device, control, area
 * and section header. It has only the default constructor, and its fields are package-private.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

@Key(2)
public class FaderMove extends KlvPanelEvent {
    @Unsigned(seq = 1, bits = 32)
    IdentityCommon.DeviceType type = IdentityCommon.DeviceType.PANEL_GEODE;
    @Unsigned(seq = 2, bits = 32)
    int deviceNumber;
    @Nested(seq = 3)
    DeskControlId dci;
    /**
     * Area starts at 2 here, while in AbsoluteValue, ControlPress, ControlTouch and ShaftRotate it
     * starts at 0.
     */
    @Unsigned(seq = 4, bits = 16)
    int area = 2;
    @Unsigned(seq = 5, bits = 16)
    int section;
    @Unsigned(seq = 6, bits = 32)
    int position;
}
