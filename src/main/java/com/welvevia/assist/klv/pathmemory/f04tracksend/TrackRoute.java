/*
 * Packs two route selections, master and on, into one 8-bit buffer at 4 bits each.
 */
package com.welvevia.assist.klv.pathmemory.f04tracksend;

import com.welvevia.net.annotation.Unsigned;

public class TrackRoute
{

    @Unsigned(seq = 1, bitBuffer = 8, bits = 4)
    Send master;

    @Unsigned(seq = 2, bitBuffer = 8, bits = 4)
    Send on;

    /**
     * Sixteen constants, matching the 2^4 = 16 values a 4-bit field can hold.
     */
    public enum Send
    {
        X, A, B, C, D, AB, AC, BC, ABC,
        AD, BD, ABD, CD, ACD, BCD, ABCD;
    }
}
