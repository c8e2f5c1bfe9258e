/*
 * An IO-list record keyed 11: an AdvString name, then a Collection of OutputPort entries.
 */
package com.welvevia.assist.klv.feature.f25iolist;

import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(11)
public class OutPorts extends IoListFeature {
    @AdvString(seq = 1)
    public String name;

    @Collection(seq = 2, bits = 32)
    public List<OutputPort> ports;

    @Override
    public String indexSuffix() {
        return ":" + index;
    }
}
