/*
 * Describes one desk output port: its descriptor and kind, the bus index, format and leg it
 * carries, a post-delay flag, the destinations it is patched to, and its id and position within a
 * set.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class DeskOutPort {

    public enum Type {
        INVALID, MAIN_DESK, MAIN_LINE, TRACK, AUX, INSERT_SEND, DELAYED, DIRECT, MONITOR, TONE_TALKBACK, EXTERNAL_METER, TALKBACK
    }

    @Nested(seq = 1)
    public PortDescriptor descriptor;

    @Unsigned(seq = 2, bits = 32)
    public Type type;

    @Unsigned(seq = 3, bits = 16)
    public int busIndex;

    @Unsigned(seq = 4, bits = 32)
    public Fader.Format format;

    @Unsigned(seq = 5, bits = 16)
    public int leg;

    @Unsigned(seq = 6, bits = 8)
    public boolean postDelay;

    @Collection(seq = 7, bits = 32)
    public List<Destination> destinations;

    @Unsigned(seq = 8, bits = 32)
    public int setId;

    @Unsigned(seq = 9, bits = 32)
    public int setPosition;
}
