/*
 * Sends an 8-bit lock flag and a 32-bit-declared list of FaderKey entries; unlike DeletePrompt's
 * list, this one is not created up front and starts null.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0xfa1)
public class FaderSetupLock extends KlvCommand {

    @Unsigned(bits = 8, seq = 1)
    public boolean lock;

    @Collection(bits = 32, seq = 2)
    public List<FaderKey> faders;
}
