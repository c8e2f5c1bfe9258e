/*
 * The fallback IO record, marked KeyUnknown, which keeps its remaining content in a Rest-annotated
 * byte array.
 */
package com.welvevia.assist.klv.feature.f22io;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class IoUnknown extends IoFeature {
    @Rest(seq = 1)
    byte[] rest;
}
