/*
 * Command keyed 0x9D listing show uuids to delete, each wrapped in a Strings entry, plus an
 * isSumma flag.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x9D)
public class ShowDelete extends KlvCommand {
    @Collection(seq = 0x1, bits = 32)
    public List<Strings> uuids;

    @Unsigned(seq = 0x2, bits = 8)
    public boolean isSumma;
}
