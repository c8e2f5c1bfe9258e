/*
 * Extends the EqPathMemory layout under key 0x2 with two boolean flags, each declared as an 8-bit
 * unsigned field.
 */
package com.welvevia.assist.klv.pathmemory.f00eq;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x2)
public class EqAlternate extends EqPathMemory
{

    @Unsigned(seq = 1, bits = 8)
    public boolean isAltCh;

    @Unsigned(seq = 2, bits = 8)
    public boolean isAltDyn;

}
