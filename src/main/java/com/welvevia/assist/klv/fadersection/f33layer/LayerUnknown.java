/*
 * Fallback key-33 layer variant marked @KeyUnknown, which keeps its payload as a @Rest byte array.
 */
package com.welvevia.assist.klv.fadersection.f33layer;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class LayerUnknown extends LayerFeature {
    @Rest(seq=1)
    byte[] rest;
}
