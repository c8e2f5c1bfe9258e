/*
 * Pairs a port Hid with an 8-bit isolate flag, the same pairing of hid and isIso that OutputPort
 * holds.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class PortIsolate {
    @Nested(seq = 1)
    public Hid hid;

    @Unsigned(seq = 2, bits = 8)
    public boolean isIso;
}
