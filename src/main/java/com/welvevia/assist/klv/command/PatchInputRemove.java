/*
 * Command keyed 0x76 with the path, index, feature and move fields of PatchInput but no alias or
 * Hid, naming the patch to remove.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x76)
public class PatchInputRemove extends KlvCommand {
    @Nested(seq = 1)
    public PathId path;

    @Unsigned(seq = 2, bits = 8)
    public int index;

    @Unsigned(seq = 3, bits = 32)
    public int feature;

    @Unsigned(seq = 4, bits = 8)
    public boolean move;
}
