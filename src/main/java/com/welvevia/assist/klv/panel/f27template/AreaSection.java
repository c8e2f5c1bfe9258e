/*
 * Template management message under key 1. It holds an 8-bit isUpdate flag followed by a list of
 * AreaSectionArea entries whose collection annotation has a 16-bit width.
 */
package com.welvevia.assist.klv.panel.f27template;

import com.welvevia.assist.klv.nested.AreaSectionArea;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.ArrayList;
import java.util.List;

@Key(1)
public class AreaSection extends TemplateManagementFeature {
    @Unsigned(seq = 1, bits = 8)
    public boolean isUpdate;
    /**
     * Starts as an empty list, so an instance built in code can have entries added without
     * creating a list first.
     */
    @Collection(seq = 2, bits = 16)
    public List<AreaSectionArea> areas = new ArrayList<>();
}
