/*
 * An IO record keyed 2 with the same layout as IoOnline: one Collection of IoBox entries, declared
 * with bits 32.
 */
package com.welvevia.assist.klv.feature.f22io;

import com.welvevia.assist.klv.nested.IoBox;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(2)
public class IoRequired extends IoFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoBox> boxes;
}
