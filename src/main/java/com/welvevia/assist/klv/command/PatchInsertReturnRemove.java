/*
 * Command keyed 0x95 naming the 16-bit insert number and the move flag of the insert return to
 * remove.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x95)
public class PatchInsertReturnRemove extends KlvCommand {
    @Unsigned(seq = 1, bits = 16)
    public int insert;
    
    @Unsigned(seq = 2, bits = 8)
    public boolean move;
}
