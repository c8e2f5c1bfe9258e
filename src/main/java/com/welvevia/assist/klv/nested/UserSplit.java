/*
 * Pairs an 8-bit id with the 8-bit index of its first section, in that order.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class UserSplit {
    @Unsigned(seq = 1, bits = 8)
    public int id;
    @Unsigned(seq = 2, bits = 8)
    public int firstSection;
}
