/*
 * Command keyed 0x75 that patches an input onto a path. It carries a nested PathId, an 8-bit
 * index, an alias, a nested Hid block, a 32-bit feature and a move flag.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x75)
public class PatchInput extends KlvCommand {
    @Nested(seq = 1)
    public PathId path;

    @Unsigned(seq = 2, bits = 8)
    public int index;

    /**
     * Defaults to an empty string, so an unset alias still has a value.
     */
    @AdvString(seq = 3)
    public String alias = "";

    @Nested(seq = 4)
    public Hid hid;

    @Unsigned(seq = 5, bits = 32)
    public int feature;

    @Unsigned(seq = 6, bits = 8)
    public boolean move;
}
