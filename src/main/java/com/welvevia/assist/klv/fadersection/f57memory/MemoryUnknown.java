/*
 * Fallback key-57 memory variant marked @KeyUnknown, which keeps its payload as a @Rest byte
 * array.
 */
package com.welvevia.assist.klv.fadersection.f57memory;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class MemoryUnknown extends MemoryFeature {
    @Rest(seq=1)
    byte[] rest;
}
