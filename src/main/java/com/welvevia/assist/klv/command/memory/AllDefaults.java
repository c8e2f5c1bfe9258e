/*
 * Memory response variant for type key 5, whose whole payload is a single nested show list.
 */
package com.welvevia.assist.klv.command.memory;

import com.welvevia.assist.klv.nested.ShowMultiple;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(5)
public class AllDefaults extends MemoryResponse {

    @Nested(seq = 1)
    public ShowMultiple shows;

}
