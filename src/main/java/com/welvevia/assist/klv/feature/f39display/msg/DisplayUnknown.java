/*
 * Receives display messages whose data key matches no subclass, storing the payload bytes in rest;
 * toString prints only the data value.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

/** Unknown display messages */
@KeyUnknown
public class DisplayUnknown extends DisplayFeature {
    @Rest(seq = 1)
    byte[] rest;

    @Override
    public String toString() {
        return String.format("unknown Display, data[%s]", data);
    }
}
