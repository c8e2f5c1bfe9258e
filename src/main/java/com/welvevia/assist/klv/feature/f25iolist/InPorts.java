/*
 * An IO-list record keyed 10: an AdvString name at seq 1, then a Collection of InputPort entries
 * at seq 2.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.InputPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(10)
public class InPorts extends IoListFeature {
    @AdvString(seq = 1)
    public String name;

    @Collection(seq = 2, bits = 32)
    public List<InputPort> ports;

    @Override
    public String indexSuffix() {
        return ":" + index;
    }
}
