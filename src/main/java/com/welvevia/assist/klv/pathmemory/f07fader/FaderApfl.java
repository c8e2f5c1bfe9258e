/*
 * FaderPathMemory record under key 0x2. It is made of four collections, each declared with fixed
 * size 3, plus an 8-bit isVcaMaster flag placed between the third and fourth collections.
 */
package com.welvevia.assist.klv.pathmemory.f07fader;

import com.welvevia.assist.klv.nested.UInt16s;
import com.welvevia.assist.klv.nested.UInt8s;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x2)
public class FaderApfl extends FaderPathMemory
{

    @Collection(seq = 1, fixedSize = 3)
    List<UInt8s> afls;

    /**
     * pfls holds UInt16s elements, while the other three collections hold UInt8s.
     */
    @Collection(seq = 2, fixedSize = 3)
    List<UInt16s> pfls;

    @Collection(seq = 3, fixedSize = 3)
    List<UInt8s> rearAfls;

    @Unsigned(seq = 4, bits = 8)
    boolean isVcaMaster;

    @Collection(seq = 5, fixedSize = 3)
    List<UInt8s> outputListens;

}
