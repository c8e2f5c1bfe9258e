/*
 * Display message 0x14 holding a variable-size list of Connection entries, with its collection
 * declared at a 32-bit width.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.nested.Connection;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x14)
public class Connections extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<Connection> connections;
}
