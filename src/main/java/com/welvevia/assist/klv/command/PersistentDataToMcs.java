/*
 * Command keyed 0x14C carrying a user data block with its address, version and length.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x14C)
public class PersistentDataToMcs extends KlvCommand {
    /**
     * The first four fields share one 32-bit buffer: 5 + 9 + 7 + 11 bits fill it exactly, the same
     * widths as the type, feature, panel index and key index ranges packed in PanelMapChange.
     */
    @Unsigned(seq = 1, bitBuffer = 32, bits = 5)
    public int userType;
    
    @Unsigned(seq = 2, bitBuffer = 32, bits = 9)
    public int userFeature;
    
    @Unsigned(seq = 3, bitBuffer = 32, bits = 7)
    public int userControl;
    
    @Unsigned(seq = 4, bitBuffer = 32, bits = 11)
    public int userIndex;
    
    @Unsigned(seq = 5, bits = 16)
    public int userVersion;
    
    @Unsigned(seq = 6, bits = 32)
    public int userLength;
    
    @Rest(seq = 7)
    public byte[] userData;
}
