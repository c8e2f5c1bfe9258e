/*
 * Fallback key-24 mode variant marked @KeyUnknown, which keeps its payload as a @Rest byte array.
 */
package com.welvevia.assist.klv.fadersection.f24mode;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class ModeUnknown extends ModeFeature {
    @Rest(seq=1)
    byte[] rest;
}
