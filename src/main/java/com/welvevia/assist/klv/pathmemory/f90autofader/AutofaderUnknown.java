/*
 * Autofader record marked @KeyUnknown whose only own field, rest, is a byte array marked @Rest.
 */
package com.welvevia.assist.klv.pathmemory.f90autofader;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class AutofaderUnknown extends AutofaderPathMemory {

    @Rest(seq=1)
    byte[] rest;

}
