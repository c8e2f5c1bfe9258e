/*
 * Sets the format of one bus under key 0x006a, addressed as in BusName by a 32-bit path type and a
 * 16-bit number, with a Fader.Format declared in 32 bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x006a)
public class BusWidth extends KlvCommand {

    @Unsigned(bits = 32, seq = 1)
    public PathId.PathType type;

    @Unsigned(bits = 16, seq = 2)
    public int number;

    @Unsigned(bits = 32, seq = 3)
    public Fader.Format format;

}
