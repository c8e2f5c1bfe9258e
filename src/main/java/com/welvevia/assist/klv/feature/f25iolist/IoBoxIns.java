/*
 * An IO-list record keyed 1: a Collection of IoList entries followed by a Collection of Strings
 * entries, both declared with bits 32.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.IoList;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(1)
public class IoBoxIns extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoList> ins;

    @Collection(seq = 2, bits = 32)
    public List<Strings> names;
}
