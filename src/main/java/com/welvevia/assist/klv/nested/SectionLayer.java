/*
 * Pairs an 8-bit layer number with an 8-bit linked flag.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class SectionLayer {
    @Unsigned(seq = 1, bits = 8)
    public int layer;

    @Unsigned(seq = 2, bits = 8)
    public boolean isLinked;
}
