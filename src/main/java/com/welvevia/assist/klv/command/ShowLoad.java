/*
 * Command keyed 0x9C naming the show to load by its uuid string.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0x9C)
public class ShowLoad extends KlvCommand {
    @AdvString(seq = 1)
    public String uuid;
}
