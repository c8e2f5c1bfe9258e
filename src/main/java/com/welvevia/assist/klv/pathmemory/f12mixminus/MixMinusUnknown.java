/*
 * Fallback mix-minus variant marked @KeyUnknown. It keeps the remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f12mixminus;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class MixMinusUnknown extends MixMinusPathMemory
{
    @Rest(seq=1)
    byte[] rest;    
}
