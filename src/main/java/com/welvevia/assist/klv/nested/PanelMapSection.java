/*
 * Holds the keys of one panel-map section, sitting between PanelMapArea and PanelMapKey.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.ArrayList;
import java.util.List;

public class PanelMapSection {
    @Unsigned(seq = 1, bits = 16)
    public int section;

    @Collection(seq = 2, bits = 16)
    public List<PanelMapKey> keys = new ArrayList<>();

    public PanelMapSection() {

    }

    /**
     * Like PanelMapArea, this swaps in a new list holding only the given key, so any further keys
     * must be added to keys afterwards.
     */
    public PanelMapSection(int section, PanelMapKey key) {
        this.section = section;
        this.keys = new ArrayList<>();

        this.keys.add(key);
    }
}
