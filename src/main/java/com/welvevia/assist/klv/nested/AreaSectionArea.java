/*
 * Wraps a list of AreaSectionSection entries, starting empty rather than null.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;

import java.util.ArrayList;
import java.util.List;

public class AreaSectionArea {

    @Collection(seq = 1, bits = 16)
    public List<AreaSectionSection> sections = new ArrayList<>();
}
