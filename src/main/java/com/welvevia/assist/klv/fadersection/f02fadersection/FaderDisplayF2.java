/*
 * Fader section block for data key 7 whose payload is one nested fader display structure.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.assist.klv.nested.FaderDisplay;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(7)
public class FaderDisplayF2 extends FaderSectionBlockFeature {

    @Nested(seq = 1)
    public FaderDisplay fader;

}
