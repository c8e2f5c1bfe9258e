/*
 * Sends a 32-bit-declared list of Strings uuids under key 0x009a.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x009a)
public class MemoryDelete extends KlvCommand {

    @Collection(bits = 32, seq = 1)
    public List<Strings> uuids;

}
