/*
 * Summa layer record under key 0x01 whose whole body is a list of SectionLayer entries, declared
 * with bits 0x20, that is 32.
 */
package com.welvevia.assist.klv.feature.f81summalayer;

import com.welvevia.assist.klv.nested.SectionLayer;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

/**
 * Feature 0x51, Key 0x01, TLV
 *
 */
@Key(0x01)
public class SummaLayer extends SummaLayerFeature {
    @Collection(seq = 0x01, bits = 0x20)
    public List<SectionLayer> sections;
}
