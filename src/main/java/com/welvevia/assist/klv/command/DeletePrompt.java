/*
 * Carries a list of FaderKey entries under key 0x00e7, declared as a 32-bit collection.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.ArrayList;
import java.util.List;

@Key(0x00e7)
public class DeletePrompt extends KlvCommand {


    /**
     * Starts as an empty ArrayList, so callers can add keys without creating the list first.
     */
    @Collection(bits = 32, seq = 1)
    public List<FaderKey> faders = new ArrayList<>();


}
