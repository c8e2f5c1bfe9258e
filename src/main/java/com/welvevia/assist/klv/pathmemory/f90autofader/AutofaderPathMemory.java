/*
 * Base autofader path-memory record with key 90, extending KlvPathMemory with a keyed value, an
 * index, a length and a nested PathId.
 */
package com.welvevia.assist.klv.pathmemory.f90autofader;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvPathMemory;

@Key(90)
public class AutofaderPathMemory extends KlvPathMemory {

    /**
     * data (7 bits) and index (11 bits) both name a 32-bit bitBuffer.
     */
    @Keyed(seq=1,bitBuffer=32,bits=7)
    public int data;

    @Unsigned(seq=2,bitBuffer=32,bits=11)
    public int index;

    @Unsigned(seq=3,bits=32)
    public int length;

    @Nested(seq=4)
    public PathId path;

}
