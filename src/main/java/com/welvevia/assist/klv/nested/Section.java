/*
 * Holds the panels of one section as a list of Panel, annotated as a 32-bit collection.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;

import java.util.List;

public class Section {
    @Collection(seq = 1, bits = 32)
    public List<Panel> panels;
}
