/*
 * Fallback auto-minus variant marked @KeyUnknown. It keeps the remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f76autominus;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown

public class AutoMinusUnknown extends AutoMinusPathMemory
{
    @Rest(seq=1)
    byte[] rest;
}
