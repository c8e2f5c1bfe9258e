/*
 * Bus output message with an unmatched data key; everything after the header lands in rest.
 */
package com.welvevia.assist.klv.feature.f37bussoutput;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class BusOutputUnknown extends BusOutputFeature {
    @Rest(seq = 1)
    byte[] rest;
}
