/*
 * An IO-list record keyed 8 with the same shape as DeskOuts, which is keyed 5: a Collection of
 * IoList entries followed by a Collection of Strings entries.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.IoList;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(8)
public class DeskOutsSumma extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoList> ioLists;

    @Collection(seq = 2, bits = 32)
    public List<Strings> viewNames;
}
