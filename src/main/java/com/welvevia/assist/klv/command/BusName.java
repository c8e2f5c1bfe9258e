/*
 * Names one bus under key 0x006d: the bus is addressed by a path type declared in 32 bits plus a
 * 16-bit number, and the name follows as an AdvString.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x006d)
public class BusName extends KlvCommand {

    @Unsigned(bits = 32, seq = 1)
    public PathId.PathType type;

    @Unsigned(bits = 16, seq = 2)
    public int number;

    @AdvString(seq = 3)
    public String name;


}
