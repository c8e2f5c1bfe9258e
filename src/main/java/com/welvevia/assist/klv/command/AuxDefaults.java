/*
 * Carries auxiliary defaults under key 0x006c as two 32-bit unsigned integers, number and
 * position, followed by four flags, each held in an 8-bit unsigned slot.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x006c)
public class AuxDefaults extends KlvCommand {

    @Unsigned(seq = 1, bits = 32)
    public int number;

    @Unsigned(seq = 2, bits = 32)
    public int position;

    @Unsigned(seq = 3, bits = 8)
    public boolean fader;

    @Unsigned(seq = 4, bits = 8)
    public boolean cut;

    @Unsigned(seq = 5, bits = 8)
    public boolean birdBeater;

    @Unsigned(seq = 6, bits = 8)
    public boolean open;

}
