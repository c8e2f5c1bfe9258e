/*
 * Selects a fader patch view under key 0x00a1 by an 8-bit layer plus sublayer and channel filters,
 * both 8-bit values taken from the FaderPatches enums.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.feature.f39display.msg.FaderPatches;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0x00a1)
public class FaderPatchView extends KlvCommand {

    @Unsigned(bits = 8, seq = 1)
    public int layer;

    @Unsigned(bits = 8, seq = 2)
    public FaderPatches.SublayerFilter sublayer;

    @Unsigned(bits = 8, seq = 3)
    public FaderPatches.ChannelFilter ch;
}
