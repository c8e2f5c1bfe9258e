/*
 * Memory response variant for type key 23: first a nested show list, then every remaining byte is
 * kept unparsed in rest.
 */
package com.welvevia.assist.klv.command.memory;

import com.welvevia.assist.klv.nested.ShowMultiple;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Rest;

@Key(23)
public class DuplicateShow extends MemoryResponse {

    @Nested(seq = 1)
    public ShowMultiple shows;
    @Rest(seq = 2)
    byte[] rest;
}
