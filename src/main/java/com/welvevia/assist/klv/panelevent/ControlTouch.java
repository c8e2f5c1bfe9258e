/*
 * Panel event under key 1 reporting a touch or its release. It has the same identifying header as
 * ControlPress, followed by an 8-bit isTouch flag. The fields are package-private, so outside code
 * sets them only through the constructors.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

@Key(1)
public class ControlTouch extends KlvPanelEvent {
    @Unsigned(seq = 1, bits = 32)
    IdentityCommon.DeviceType type = IdentityCommon.DeviceType.PANEL_GEODE;
    @Unsigned(seq = 2, bits = 32)
    int number;
    @Nested(seq = 3)
    DeskControlId dci;
    @Unsigned(seq = 4, bits = 16)
    int area;
    @Unsigned(seq = 5, bits = 16)
    int section;
    @Unsigned(seq = 6, bits = 8)
    boolean isTouch;

    public ControlTouch() {
    }

    /**
     * Sets only the control and the flag; number, area and section stay 0.
     */
    public ControlTouch(DeskControlId dci, boolean isTouch) {
        this.dci = dci;
        this.isTouch = isTouch;
    }
}
