/*
 * Patch arguments for feature 18: a 16-bit index; feature itself is unannotated.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class PatchArgs18 {
    public final int feature = 18;

    @Unsigned(seq = 1, bits = 16)
    public int index;
}
