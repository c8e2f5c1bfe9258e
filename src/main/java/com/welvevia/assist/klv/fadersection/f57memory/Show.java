/*
 * Key-3 memory variant that holds one nested ShowSingle.
 */
package com.welvevia.assist.klv.fadersection.f57memory;

import com.welvevia.assist.klv.nested.ShowSingle;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(3)
public class Show extends MemoryFeature {
    /**
     * Builds the suffix from the inherited index, so index 12 gives ":12".
     */
    @Override
    public String indexSuffix() {
        return ":" + index;
    }
    @Nested(seq=1)
    public ShowSingle show;
}
