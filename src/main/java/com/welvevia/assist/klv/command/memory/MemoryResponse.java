package com.welvevia.assist.klv.command.memory;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.klv.KlvCommand;

/**
 * Key 160 routes here, and the type field then picks the subclass.
 */
@Key(160)
public class MemoryResponse extends KlvCommand {

    // Response type; subclasses are selected by this key.
    @Keyed(seq = 1, bits = 32)
    public int type;
}
