/*
 * Command keyed 4004 carrying one direction, RIGHT or LEFT, in an 8-bit unsigned field.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(4004)
public class NudgeAssign extends KlvCommand {
    @Unsigned(seq = 1, bits = 8)
    public Direction direction;

    public enum Direction {
        RIGHT,
        LEFT,
    }
}
