/*
 * Pairs a label string with a Fader.LabelType held in an 8-bit unsigned field, with the string
 * first and the type second.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class TypedLabel {
    @AdvString(seq = 1)
    public String label;
    @Unsigned(seq = 2, bits = 8)
    public Fader.LabelType labelType;
}
