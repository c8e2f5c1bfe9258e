/*
 * An IO-list record keyed 5 with two Collections: IoList entries at seq 1, then Strings entries at
 * seq 2. DeskOutsSumma, HpIns, HpOuts, IoBoxIns and IoBoxOuts share this shape.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.IoList;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(5)
public class DeskOuts extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<IoList> ioLists;

    @Collection(seq = 2, bits = 32)
    public List<Strings> viewNames;
}
