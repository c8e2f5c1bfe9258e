/*
 * Fader section block for data key 1 holding five nested send structures, read in seq order:
 * track, aux, direct, minus, then current.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.assist.klv.nested.Send;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(0x01)
public class Sends extends FaderSectionBlockFeature {

    @Nested(seq = 1)
    public Send track;
    @Nested(seq = 2)
    public Send aux;
    @Nested(seq = 3)
    public Send direct;
    @Nested(seq = 4)
    public Send minus;
    @Nested(seq = 5)
    public Send current;
}
