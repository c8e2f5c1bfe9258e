/*
 * Memory response variant for type key 13, holding one nested show list like the other show
 * variants.
 */
package com.welvevia.assist.klv.command.memory;

import com.welvevia.assist.klv.nested.ShowMultiple;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(13)
public class NonWelveviaDefaultShows extends MemoryResponse {

    @Nested(seq = 1)
    public ShowMultiple shows;

}
