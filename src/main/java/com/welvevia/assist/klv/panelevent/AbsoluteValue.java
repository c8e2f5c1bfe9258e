/*
 * Panel event under key 8 that names a control by device type, device number, nested
 * DeskControlId, area and section, and carries a 32-bit position. The device type defaults to
 * PANEL_GEODE. The number, area and section fields stay 0 unless set.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

/**
 * Like ShaftRotate but carries an absolute position instead of a delta.
 */
@Key(8)
public class AbsoluteValue extends KlvPanelEvent {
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
    @Unsigned(seq = 6, bits = 32)
    public int position;

    public AbsoluteValue() {
    }

    /**
     * Sets only the control and the position; section, area and number keep their default of 0.
     */
    public AbsoluteValue(DeskControlId dci, int position) {
        this.dci = dci;
        this.position = position;
    }

    /**
     * Same as the two-argument form, but also fills in section.
     */
    public AbsoluteValue(int section, DeskControlId dci, int position) {
        this.section = section;
        this.dci = dci;
        this.position = position;
    }
}
