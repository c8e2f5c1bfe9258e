/*
 * Command keyed 0x2E1 reporting an outcome as a 32-bit error id with its text.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x2E1)
public class Processed extends KlvCommand {
    @Unsigned(seq = 1, bits = 32)
    public int errorId;
    
    @AdvString(seq = 2)
    public String errorText;
}
