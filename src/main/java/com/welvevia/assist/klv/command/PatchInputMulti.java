/*
 * Command keyed 0xBE carrying a list of InputPatch entries in one collection field tagged with 32
 * bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.InputPatch;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0xBE)
public class PatchInputMulti extends KlvCommand {

    @Collection(seq = 1, bits = 32)
    public List<InputPatch> patches;
}
