/*
 * An IO-list record keyed 7: a Collection of IoList entries at seq 1, then a Collection of Strings
 * entries at seq 2, each declared with bits 32.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.IoList;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(7)
public class HpOuts extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoList> outs;

    @Collection(seq = 2, bits = 32)
    public List<Strings> names;
}
