/*
 * Fallback aux-send variant marked @KeyUnknown. It keeps the remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f15auxsend;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class AuxSendUnknown extends AuxSendPathMemory
{
    @Rest(seq=1)
    byte[] rest;
}
