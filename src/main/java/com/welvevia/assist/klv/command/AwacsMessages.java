/*
 * Wraps a list of AwacsMessage entries under key 0x02d4 in one command whose only field is a
 * 32-bit-declared collection.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.AwacsMessage;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

/**
 * 724.
 */
@Key(0x02d4)
public class AwacsMessages extends KlvCommand {


    @Collection(seq = 1, bits = 32)
    public List<AwacsMessage> messages;

}
