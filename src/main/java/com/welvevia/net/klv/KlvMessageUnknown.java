package com.welvevia.net.klv;

import static java.lang.String.format;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;

@KeyUnknown()
public class KlvMessageUnknown extends KlvMessage{

    /**
     * 27 bits fill the rest of the first 32-bit buffer after the 5-bit type.
     */
    @Unsigned(seq = 1, bitBuffer = 32, bits = 27)
    int restBits;

    @Rest(seq = 2)
    byte[] rest;

    /**
     * A type with no subclass has no letter of its own, so it is keyed "U" by the bits it carries.
     */
    @Override
    public String colonKey() {
        return format("U:%s", restBits);
    }
}
