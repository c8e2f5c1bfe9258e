/*
 * An IO-list record keyed 2 with the same layout as IoBoxIns: a Collection of IoList entries, then
 * a Collection of Strings entries.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.IoList;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(2)
public class IoBoxOuts extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoList> outs;

    @Collection(seq = 2, bits = 32)
    public List<Strings> names;
}
