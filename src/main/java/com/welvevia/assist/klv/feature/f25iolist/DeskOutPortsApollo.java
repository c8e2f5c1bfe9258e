/*
 * An IO-list record keyed 14: an AdvString name at seq 1, then a Collection of DeskOutPort
 * entries. It has the same layout as DeskOutPortsSumma, which is keyed 17.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.DeskOutPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(14)
public class DeskOutPortsApollo extends IoListFeature {
    @AdvString(seq = 1)
    public String name;

    @Collection(seq = 2, bits = 32)
    public List<DeskOutPort> ports;
}
