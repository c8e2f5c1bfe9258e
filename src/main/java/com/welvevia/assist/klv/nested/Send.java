/*
 * Identifies one send by an 8-bit number and its SendType kind.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class Send {
    public enum SendType {
        AUX,
        TK,
        DIRECT,
        NX,
        MINUS
    }

    @Unsigned(seq = 1, bits = 8)
    public int number;

    @Unsigned(seq = 2, bits = 8)
    public SendType type;
}
