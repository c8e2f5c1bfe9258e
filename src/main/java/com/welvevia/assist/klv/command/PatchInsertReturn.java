/*
 * Command keyed 0x94 for an insert return patch. It carries a 16-bit insert number, an alias that
 * defaults to an empty string, a nested Hid block and a move flag.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x94)
public class PatchInsertReturn extends KlvCommand {
    @Unsigned(seq = 1, bits = 16)
    public int insert;

    @AdvString(seq = 2)
    public String alias = "";

    @Nested(seq = 3)
    public Hid hid;
    
    @Unsigned(seq = 4, bits = 8)
    public boolean move;
}
