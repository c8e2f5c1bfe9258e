/*
 * Catch-all InputPathMemory subclass, marked @KeyUnknown, that keeps its remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f05input;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class InputUnknown extends InputPathMemory
{

    @Rest(seq = 1)
    byte[] rest;

}
