/*
 * Command keyed 191 carrying a list of OutputPatch entries, laid out like PatchInputMulti.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.OutputPatch;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(191)
public class PatchOutputMulti extends KlvCommand {
    @Collection(seq = 1, bits = 32)
    public List<OutputPatch> patches;
}
