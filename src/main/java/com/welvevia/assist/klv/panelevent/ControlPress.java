/*
 * Panel event under key 0 reporting a press or a release on a control. The control is named by
 * device type, device number, nested DeskControlId, area and section, and the state is an 8-bit
 * isPress flag. The device type defaults to PANEL_GEODE.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

@Key(0)
public class ControlPress extends KlvPanelEvent {
    @Unsigned(seq = 1, bits = 32)
    public IdentityCommon.DeviceType type = IdentityCommon.DeviceType.PANEL_GEODE;
    @Unsigned(seq = 2, bits = 32)
    public int number;
    @Nested(seq = 3)
    public DeskControlId dci;
    @Unsigned(seq = 4, bits = 16)
    public int area;
    @Unsigned(seq = 5, bits = 16)
    public int section;
    @Unsigned(seq = 6, bits = 8)
    public boolean isPress;

    public ControlPress() {
    }

    /**
     * Leaves section, area and number at 0.
     */
    public ControlPress(DeskControlId dci, boolean isPress) {
        this.dci = dci;
        this.isPress = isPress;
    }

    /**
     * Adds section to the two-argument form.
     */
    public ControlPress(int section, DeskControlId dci, boolean isPress) {
        this.section = section;
        this.dci = dci;
        this.isPress = isPress;
    }
}
