/*
 * Key-2 memory variant that carries a single nested MemorySingle instead of the key-1 list.
 */
package com.welvevia.assist.klv.fadersection.f57memory;

import com.welvevia.assist.klv.nested.MemorySingle;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(2)
public class Memory extends MemoryFeature {
    @Nested(seq=1)
    public MemorySingle memory;
}
