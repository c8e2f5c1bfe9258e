/*
 * Catch-all TrackSendPathMemory subclass, marked @KeyUnknown, keeping its remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f04tracksend;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class TrackSendUnknown extends TrackSendPathMemory
{

    @Rest(seq = 1)
    byte[] rest;
}
