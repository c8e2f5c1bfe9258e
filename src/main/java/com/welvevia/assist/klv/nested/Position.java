/*
 * Packs four flags and a 4-bit unused field into one 8-bit buffer.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class Position {
    /**
     * The widths 4+1+1+1+1 sum to 8, exactly filling the bitBuffer of 8.
     */
    @Unsigned(seq =1, bitBuffer = 8,bits = 4)
    int unused;
    @Unsigned(seq =2, bitBuffer = 8,bits = 1)
    boolean open;
    @Unsigned(seq =3, bitBuffer = 8,bits = 1)
    boolean birdBeater;
    @Unsigned(seq =4, bitBuffer = 8,bits = 1)
    boolean cut;
    @Unsigned(seq =5, bitBuffer = 8,bits = 1)
    boolean fader;
}
