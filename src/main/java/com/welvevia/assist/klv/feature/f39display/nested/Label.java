/*
 * Pairs a label string with its Fader.LabelType, held in 8 bits. The insert channel types use it
 * for their Label lists.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class Label
{
    @AdvString(seq = 1)
    public String label;
    @Unsigned(seq = 2, bits = 8)
    public Fader.LabelType type;
}
