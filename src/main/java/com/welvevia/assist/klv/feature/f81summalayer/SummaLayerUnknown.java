/*
 * Marked KeyUnknown: a summa layer record kept only as raw bytes in rest.
 */
package com.welvevia.assist.klv.feature.f81summalayer;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class SummaLayerUnknown extends SummaLayerFeature {
    @Rest(seq = 0x01)
    byte[] rest;
}
