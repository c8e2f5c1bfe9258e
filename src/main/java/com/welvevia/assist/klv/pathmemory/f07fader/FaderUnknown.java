/*
 * Catch-all FaderPathMemory subclass, marked @KeyUnknown, that keeps its remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f07fader;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class FaderUnknown extends FaderPathMemory
{

    @Rest(seq = 1)
    byte[] rest;

}
