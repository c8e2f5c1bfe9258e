/*
 * Catch-all section 2 block, marked KeyUnknown, that keeps the payload after the header as raw
 * bytes.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class FaderSectionBlockUnknown extends FaderSectionBlockFeature {

    @Rest(seq = 1)
    byte[] rest;

}
