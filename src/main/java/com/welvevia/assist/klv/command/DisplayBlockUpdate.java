/*
 * Sends meter block updates under key 0x18649: a Target, FADER or OUTPUT, declared in 8 bits, then
 * a 32-bit-declared list of MeterBlockUpdate entries. Target has package access only, unlike
 * updates.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.MeterBlockUpdate;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x18649)
public class DisplayBlockUpdate extends KlvCommand {

    public enum Target {
        FADER, OUTPUT
    }

    @Unsigned(seq = 1, bits = 8)
    Target target;

    @Collection(seq = 2, bits = 32)
    public List<MeterBlockUpdate> updates;

}
