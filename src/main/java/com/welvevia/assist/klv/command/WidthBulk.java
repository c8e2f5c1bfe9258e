/*
 * Command keyed 0xFB carrying a path type and a Fader format, each in 32 bits, then a collection
 * of UInt16s index entries.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.nested.UInt16s;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0xFB)
public class WidthBulk extends KlvCommand {
    
    @Unsigned(seq=1, bits=32)
    public PathId.PathType type;

    @Unsigned(seq=2,bits=32)
    public Fader.Format format;
    @Collection(seq=3,bits=32)
    public List<UInt16s> indices;

}
