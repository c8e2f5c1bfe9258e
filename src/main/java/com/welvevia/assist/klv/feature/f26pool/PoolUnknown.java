/*
 * Pool message whose data key matches no keyed subclass; the bytes after the header go into rest.
 */
package com.welvevia.assist.klv.feature.f26pool;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class PoolUnknown extends PoolFeature {
    @Rest(seq = 1)
    byte[] rest;
}
