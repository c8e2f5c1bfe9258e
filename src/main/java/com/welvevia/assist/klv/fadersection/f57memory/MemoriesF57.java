/*
 * Key-1 variant of the key-57 memory feature whose whole payload is one MemorySingle collection
 * tagged 32 bits.
 */
package com.welvevia.assist.klv.fadersection.f57memory;

import com.welvevia.assist.klv.nested.MemorySingle;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(1)
public class MemoriesF57 extends MemoryFeature {
    @Collection(seq=1, bits=32)
    public List<MemorySingle> memories;
}
