/*
 * Panel event under key 4 reporting a relative turn of a control as a signed 16-bit delta, placed
 * after the usual device, control, area and section header.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

@Key(4)
public class ShaftRotate extends KlvPanelEvent {
    @Unsigned(seq = 1, bits = 32)
    IdentityCommon.DeviceType type = IdentityCommon.DeviceType.PANEL_GEODE;
    @Unsigned(seq = 2, bits = 32)
    int deviceNumber;
    @Nested(seq = 3)
    DeskControlId dci;
    @Unsigned(seq = 4, bits = 16)
    int area;
    @Unsigned(seq = 5, bits = 16)
    int section;
    /**
     * Signed, so a 16-bit field holds turns from −32768 to 32767.
     */
    @Signed(seq = 6, bits = 16)
    int delta;

    public ShaftRotate() {
    }

    public ShaftRotate(DeskControlId dci, int delta) {
        this.dci = dci;
        this.delta = delta;
    }
}
