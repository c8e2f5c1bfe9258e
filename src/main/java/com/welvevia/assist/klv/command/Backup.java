/*
 * Sends a backup request under key 0x018e: an 8-bit type chosen from the Type enum, then a
 * 32-bit-declared list of Strings entries held in files.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x018e)
public class Backup extends KlvCommand {

    public enum Type {
        PATH_PRESETS,

        SHOWS,
        SHOW_TEMPLATES,
        SYSTEM_LOG,
        METER_PRESETS,

    }

    @Unsigned(seq = 1, bits = 8)
    public Type type;

    @Collection(seq = 2, bits = 32)
    public List<Strings> files;

}
