/*
 * Pairs an AdvKey with a PathId to form one entry in a PanelMapSection.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;

public class PanelMapKey {
    @Nested(seq = 1)
    public AdvKey key;

    /**
     * path defaults to a PathId built from a fixed constant unless the two-argument constructor
     * replaces it. The no-argument form leaves key null.
     */
    @Nested(seq = 2)
    public PathId path = new PathId(16776960L);

    public PanelMapKey() {
        //needed for deserialising
    }
    public PanelMapKey(int key) {
        this.key = new AdvKey(key);
    }

    public PanelMapKey(int key, PathId path) {
        this.key = new AdvKey(key);
        this.path = path;
    }
}
