/*
 * Bus output message 0x01 packing three on/off flags into a single 16-bit buffer.
 */
package com.welvevia.assist.klv.feature.f37bussoutput;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x01)
public class BusOmni extends BusOutputFeature {
    /**
     * The 13 unused bits plus three 1-bit flags total exactly 16, filling the buffer; changing any
     * width here breaks that sum.
     */
    @Unsigned(seq = 1, bitBuffer = 16, bits = 13)
    int unused;
    @Unsigned(seq = 2, bitBuffer = 16, bits = 1)
    public boolean outputListen;
    @Unsigned(seq = 3, bitBuffer = 16, bits = 1)
    public boolean talkback;
    @Unsigned(seq = 4, bitBuffer = 16, bits = 1)
    public boolean tone;
}
