/*
 * The fallback IO-list record, marked KeyUnknown. It keeps its remaining content as Rest-annotated
 * bytes and prints only its data key.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class IoListUnknown  extends IoListFeature {
    @Rest(seq = 1)
    byte[] rest;

    @Override
    public String toString() {
        // The raw bytes are not shown; a data value of 42 prints "unknown IoList, data[42]".
        return String.format("unknown IoList, data[%s]", data);
    }
}
