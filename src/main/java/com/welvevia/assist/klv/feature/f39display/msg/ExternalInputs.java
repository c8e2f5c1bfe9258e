/*
 * Display message 0x09 carrying a variable-size list of ExternalInput channels, with its
 * collection declared at a 32-bit width.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.ExternalInput;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x09)
public class ExternalInputs extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<ExternalInput> chs;
}
