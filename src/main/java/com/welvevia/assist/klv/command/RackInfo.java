/*
 * Command keyed 0x14 with two 8-bit numbers followed by a name string.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x14)
public class RackInfo extends KlvCommand {
    @Unsigned(seq = 1, bits = 8)
    public int c;
    
    @Unsigned(seq = 2, bits = 8)
    public int d;
    
    @AdvString(seq = 3)
    public String name;
}
