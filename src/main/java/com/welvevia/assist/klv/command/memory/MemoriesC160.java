/*
 * Memory response variant for type key 2, carrying a list of memory entries whose collection is
 * declared with a 32-bit width.
 */
package com.welvevia.assist.klv.command.memory;

import com.welvevia.assist.klv.nested.MemorySingle;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(2)
public class MemoriesC160 extends MemoryResponse {

    @Collection(seq = 1, bits = 32)
    public List<MemorySingle> memories;

}
