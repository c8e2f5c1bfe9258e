/*
 * Groups panel-map sections under an area number. It forms the outer level of an area, section and
 * key hierarchy with PanelMapSection and PanelMapKey.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.ArrayList;
import java.util.List;

public class PanelMapArea {
    @Unsigned(seq = 1, bits = 16)
    public int area;

    @Collection(seq = 2, bits = 16)
    public List<PanelMapSection> sections = new ArrayList<>();

    public PanelMapArea() {

    }

    /**
     * Replaces the default list with a fresh one holding just the given section; a null argument
     * is added as a null element.
     */
    public PanelMapArea(int area, PanelMapSection section) {
        this.area = area;
        this.sections = new ArrayList<>();

        this.sections.add(section);
    }
}
