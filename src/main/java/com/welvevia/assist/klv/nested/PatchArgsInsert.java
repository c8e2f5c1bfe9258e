/*
 * Patch arguments carrying a 16-bit insert number, with no feature constant.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class PatchArgsInsert {
    @Unsigned(seq = 1, bits = 16)
    public int insert;
}
