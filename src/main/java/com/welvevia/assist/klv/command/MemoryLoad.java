/*
 * Carries one uuid and one label, both AdvString fields, under key 0x0099.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0x0099)
public class MemoryLoad extends KlvCommand {

    @AdvString(seq = 1)
    public String uuid;

    @AdvString(seq = 2)
    public String label;
}
