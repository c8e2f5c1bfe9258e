/*
 * Holds three lists, coefficients, coefficient ids and mono DSP legs, each annotated as a 32-bit
 * collection of wrapper values.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;

import java.util.List;

public class Mix {
    @Collection(seq = 1, bits = 32)
    public List<Int32s> coefficients;

    @Collection(seq = 2, bits = 32)
    public List<UInt8s> coefficientIds;

    @Collection(seq = 3, bits = 32)
    public List<UInt32s> monoDspLegs;
}
