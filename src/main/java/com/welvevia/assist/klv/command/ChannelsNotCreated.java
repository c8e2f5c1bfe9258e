/*
 * Reports channels under key 0x0fbd: an 8-bit showLoad flag comes first, then a 32-bit-declared
 * list of ChannelNotCreated entries.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.ChannelNotCreated;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x0fbd)
public class ChannelsNotCreated extends KlvCommand {

    @Unsigned(bits = 8, seq = 1)
    public boolean showLoad;

    @Collection(bits = 32, seq = 2)
    public List<ChannelNotCreated> channelsNotCreated;
}
