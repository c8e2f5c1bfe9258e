/*
 * Display message 0x0b carrying a variable-size list of MonitorReturnChannel entries, held in a
 * field named ports.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.MonitorReturnChannel;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x0b)
public class MonitorInsertReturn extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<MonitorReturnChannel> ports;
}
