/*
 * Command keyed 0x9B describing a show save. It holds uuid, client, series, name and description
 * strings, an 8-bit sample rate and a SaveType sent in 32 bits. It also carries version numbers
 * major, metal and minor, plus flags for default, force and isSumma.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x9B)
public class ShowSave extends KlvCommand {
    public enum SaveType {
        EXISTING,
        NEW,
        HIDDEN_MEM_ONLY,
        SAVED_AS,
        HIDDEN_MEM_ONLY_VERSION_CHANGE,
        SAVED_AS_DEFAULT,
        DUPLICATE,
        UPDATE_TEMPLATE,
    }

    @AdvString(seq = 1)
    public String   uuid;

    @AdvString(seq = 2)
    public String   client;

    @AdvString(seq = 3)
    public String   series;

    @AdvString(seq = 4)
    public String   name;

    @AdvString(seq = 5)
    public String   description;

    @Unsigned(seq = 6, bits = 8)
    public int      sampleRate;

    @Unsigned(seq = 7, bits = 32)
    public SaveType type;

    /**
     * Defaults to an empty string so it has a value when left unset.
     */
    @AdvString(seq = 8)
    public String   thing = "";

    @Unsigned(seq = 9, bits = 8)
    public boolean  isDefault;

    @Unsigned(seq = 10, bits = 32)
    public int      major;

    @Unsigned(seq = 11, bits = 32)
    public int      metal;

    @Unsigned(seq = 12, bits = 32)
    public int      minor;

    @Unsigned(seq = 13, bits = 8)
    public boolean  force;

    @Unsigned(seq = 14, bits = 8)
    public boolean  isSumma;
}
