/*
 * Catch-all EqPathMemory subclass, marked @KeyUnknown, that keeps its remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f00eq;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class EqUnknown extends EqPathMemory
{

    @Rest(seq = 1)
    byte[] rest;

    @Override
    public String toString()
    {
        // Prints only the inherited data value; data 9 gives "unknown EqPathMemory, data[9]", and
        // rest is not shown.
        return String.format("unknown EqPathMemory, data[%s]", data);
    }
}
