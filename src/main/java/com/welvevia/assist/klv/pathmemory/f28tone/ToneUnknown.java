/*
 * Fallback tone variant marked @KeyUnknown. It keeps the remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f28tone;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class ToneUnknown extends TonePathMemory
{
    @Rest(seq=1)
    byte[] rest;
}
