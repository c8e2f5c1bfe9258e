/*
 * Holds a list of SystemStatusClosed entries under key 0x2de in a package-private 32-bit-declared
 * collection; getClosed returns that list itself, not a copy.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.SystemStatusClosed;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

/**
 * 734.
 */
@Key(0x2de)

public class DmSystemStatusClosed extends KlvCommand {

    @Collection(bits = 32, seq = 1)
    List<SystemStatusClosed> closed;

    public List<SystemStatusClosed> getClosed() {
        return closed;
    }
}
