/*
 * Carries a global default under command key 0x0078 as three 16-bit unsigned numbers, key, value
 * and defaultDownMix, followed by an AdvString name.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x0078)
public class GlobalDefaults extends KlvCommand {

    @Unsigned(bits=16, seq = 1)
    public int key;

    @Unsigned(bits=16, seq = 2)
    public int value;

    @Unsigned(bits=16, seq = 3)
    public int defaultDownMix;

    @AdvString(seq = 4)
    public String name;

}
