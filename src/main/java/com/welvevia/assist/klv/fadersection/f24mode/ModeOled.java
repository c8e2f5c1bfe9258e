/*
 * Key-2 variant of the key-24 mode feature. After the inherited header it declares, in seq order,
 * a component collection tagged 32 bits, an 8-bit flag, an AdvString text and an 8-bit bg value.
 */
package com.welvevia.assist.klv.fadersection.f24mode;

import com.welvevia.assist.klv.nested.Component;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(2)
public class ModeOled extends ModeFeature {
    @Collection(seq=1, bits=32)
    public List<Component> components;
    @Unsigned(seq=2, bits=8)
    public boolean isNios;
    @AdvString(seq=3)
    public String oled;
    @Unsigned(seq=4, bits=8)
    public int bg;
}
