/*
 * Patch arguments for feature 20: an 8-bit index; feature itself is unannotated.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class PatchArgs20 {
    public final int feature = 20;

    @Unsigned(seq = 1, bits = 8)
    public int index;
}
