/*
 * An IO record keyed 1 that holds one Collection of IoBox entries, declared with bits 32.
 */
package com.welvevia.assist.klv.feature.f22io;

import com.welvevia.assist.klv.nested.IoBox;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(1)
public class IoOnline extends IoFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoBox> boxes;
}
