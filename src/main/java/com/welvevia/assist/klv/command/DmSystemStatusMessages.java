/*
 * Holds a list of SystemStatusMessage entries under key 0x2d4 in a package-private 32-bit-declared
 * collection; getMessages returns that same list object.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.SystemStatusMessage;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

/**
 * 724.
 */
@Key(0x2d4)

public class DmSystemStatusMessages extends KlvCommand {

    @Collection(bits = 32, seq = 1)
    List<SystemStatusMessage> messages;

    public List<SystemStatusMessage> getMessages() {
        return messages;
    }
}
