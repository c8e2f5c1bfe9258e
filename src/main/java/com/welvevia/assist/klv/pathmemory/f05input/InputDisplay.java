/*
 * InputPathMemory record under key 0x5 that declares only a rest byte array, with no decoded
 * fields.
 */
package com.welvevia.assist.klv.pathmemory.f05input;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;

@Key(0x5)
public class InputDisplay extends InputPathMemory
{

    @Rest(seq = 1)
    byte[] rest;

}
