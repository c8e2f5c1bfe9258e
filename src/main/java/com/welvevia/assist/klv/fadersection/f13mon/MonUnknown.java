/*
 * Catch-all section 13 block, marked KeyUnknown, that keeps the payload after the header as raw
 * bytes.
 */
package com.welvevia.assist.klv.fadersection.f13mon;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class MonUnknown extends MonFeature {
    @Rest(seq = 1)
    byte[] rest;
}
