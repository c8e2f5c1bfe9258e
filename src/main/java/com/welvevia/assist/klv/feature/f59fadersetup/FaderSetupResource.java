/*
 * Fader-setup record under key 0x02: a 16-bit monoResources count followed by a list of Bus
 * entries.
 */
package com.welvevia.assist.klv.feature.f59fadersetup;

import com.welvevia.assist.klv.nested.Bus;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

/**
 * Feature 0x3b, Key 0x02, TLV
 *
 */
@Key(0x02)
public class FaderSetupResource extends FaderSetupFeature {
    @Unsigned(seq = 0x01, bits = 16)
    public int monoResources;
    /**
     * This list is declared with bits 32, the same form as FaderSetupFader.faders.
     */
    @Collection(seq = 0x02, bits = 32)
    public List<Bus> buses;
}
