/*
 * Declares the payload of the command keyed 152. It holds four strings, a flag, two 32-bit numbers
 * and a second flag, each tagged with its seq number and width in bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(152)
public class MemorySave extends KlvCommand {
    @AdvString(seq = 1)
    public String  uuid;
    @AdvString(seq = 2)
    public String  label;
    @AdvString(seq = 3)
    public String  description;
    /**
     * Starts as an empty string rather than null, so it has a value even when a caller never sets
     * it.
     */
    @AdvString(seq = 4)
    public String  showUuid = "";
    @Unsigned(seq = 5, bits = 8)
    public boolean makeNew;
    @Unsigned(seq = 6, bits = 32)
    public int     major;
    @Unsigned(seq = 7, bits = 32)
    public int     minor;
    @Unsigned(seq = 8, bits = 8)
    public boolean force;
}
