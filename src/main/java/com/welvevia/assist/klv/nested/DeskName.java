/*
 * Pairs a HidBackwards identifier with a desk name string.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;

public class DeskName {

    @Nested(seq = 1)
    public HidBackwards hid;

    @AdvString(seq = 2)
    public String name;
}
