/*
 * Patch arguments for feature 5: one nested PathId; feature itself is unannotated.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;

public class PatchArgs5 {
    public final int feature = 5;

    @Nested(seq = 1)
    public PathId path;
}
