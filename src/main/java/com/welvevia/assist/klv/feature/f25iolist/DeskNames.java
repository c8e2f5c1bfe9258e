/*
 * An IO-list record keyed 19 that holds one Collection of DeskName entries, declared with bits 32.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.DeskName;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(19)
public class DeskNames extends IoListFeature {
    @Collection(seq = 1, bits = 32)
    public List<DeskName> names;
}
