/*
 * Fader-setup record under key 0x03: a snapshot flag followed by a list of Fader entries.
 */
package com.welvevia.assist.klv.feature.f59fadersetup;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

/**
 * Feature 0x3b, Key 0x03, Klv
 *
 */
@Key(0x03)
public class FaderSetupFader extends FaderSetupFeature {
    @Unsigned(seq = 0x01, bits = 8)
    public boolean isSnapshot;

    /**
     * bits 0x20 is 32. This list is declared with that width, while FaderSetupGlobal.users has a
     * fixed size of 3.
     */
    @Collection(seq = 0x02, bits = 0x20)
    public List<Fader> faders;

    /**
     * Declaring the two-argument constructor removes Java's implicit default, so this empty one
     * keeps construction without arguments possible.
     */
    public FaderSetupFader() {
    }
    /**
     * Stores the given list reference itself, so later changes to that list show through faders.
     */
    public FaderSetupFader(boolean isSnapshot, List<Fader> faders) {
        this.isSnapshot = isSnapshot;
        this.faders = faders;
    }

}
