/*
 * Replies under key 0x00a3 using MemoryRequest.RequestType, also declared in 32 bits, followed by
 * a uuid, an 8-bit isOk flag and an error string.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x00a3)
public class MemoryMessage extends KlvCommand {

    @Unsigned(bits = 32, seq = 1)
    public MemoryRequest.RequestType type;

    @AdvString(seq = 2)
    public String uuid;

    @Unsigned(bits = 8, seq = 3)
    public boolean isOk;

    @AdvString(seq = 4)
    public String error;

}
