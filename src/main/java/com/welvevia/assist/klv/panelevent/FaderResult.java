/*
 * Panel event under key 5 carrying a fader position and four 8-bit flags: in window, touched, time
 * over and time under. These come after the same header as FaderMove, whose area also defaults to
 * 2.
 */
package com.welvevia.assist.klv.panelevent;

import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPanelEvent;

@Key(5)
public class FaderResult extends KlvPanelEvent {
    @Unsigned(seq = 1, bits = 32)
    IdentityCommon.DeviceType type = IdentityCommon.DeviceType.PANEL_GEODE;
    @Unsigned(seq = 2, bits = 32)
    int deviceNumber;
    @Nested(seq = 3)
    DeskControlId dci;
    @Unsigned(seq = 4, bits = 16)
    int area = 2;
    @Unsigned(seq = 5, bits = 16)
    int section;
    @Unsigned(seq = 6, bits = 32)
    int position;
    @Unsigned(seq = 7, bits = 8)
    boolean isInWindow;
    @Unsigned(seq = 8, bits = 8)
    boolean isTouched;
    @Unsigned(seq = 9, bits = 8)
    boolean isTimeOver;
    @Unsigned(seq = 10, bits = 8)
    boolean isTimeUnder;
}
