/*
 * Marked KeyUnknown, it keeps the record body as raw bytes in rest.
 */
package com.welvevia.assist.klv.feature.f50audiopack;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class AudioPackUnknown extends AudioPackFeature {
    @Rest(seq = 0x01)
    byte[] rest;
}
