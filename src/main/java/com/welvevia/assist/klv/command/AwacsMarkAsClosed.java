/*
 * Sends a list of AwacsClosed entries under key 0x02de, declared as a 32-bit collection and
 * forming the command's only field.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.AwacsClosed;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x02de)
public class AwacsMarkAsClosed extends KlvCommand {

    @Collection(seq = 1, bits=32)
    public List<AwacsClosed> closed;

}
