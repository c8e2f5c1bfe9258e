package com.welvevia.assist.klv.feature.f26pool;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

/**
 * Sub-key 0x01 within the pool feature; each field below is one 16-bit unsigned count, in seq
 * order.
 */
@Key(0x01)
public class DspPool extends PoolFeature {
    @Unsigned(seq = 1, bits = 16)
    public int mainGroup; // Main Group pool
    @Unsigned(seq = 2, bits = 16)
    public int directOut; //Direct Out pool
    @Unsigned(seq = 3, bits = 16)
    public int aux; //Aux pool
    @Unsigned(seq = 4, bits = 16)
    public int track; //Track pool
    @Unsigned(seq = 5, bits = 16)
    public int insert; //Insert pool
    @Unsigned(seq = 6, bits = 16)
    public int afl; //AFL emth pool
    @Unsigned(seq = 7, bits = 16)
    public int pfl; //PFL emth pool
    @Unsigned(seq = 8, bits = 16)
    public int channel; //Channel pool
    @Unsigned(seq = 9, bits = 16)
    public int inputDelay; //Input Delay pool
    @Unsigned(seq = 10, bits = 16)
    public int externalIn; //External input pool
    @Unsigned(seq = 11, bits = 16)
    public int automix; //Automix pool
    /**
     * Last field on the wire; a new pool must take seq 13 so older ones keep their offsets.
     */
    @Unsigned(seq = 12, bits = 16)
    public int oac; //OAC pool

}
