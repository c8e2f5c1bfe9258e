/*
 * Fader section block for data key 23 whose payload is one nested set of common fader data.
 */
package com.welvevia.assist.klv.fadersection.f02fadersection;

import com.welvevia.assist.klv.nested.FaderDataCommon;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;

@Key(23)
public class FaderDataF2 extends FaderSectionBlockFeature {

    @Nested(seq = 1)
    public FaderDataCommon common;


}
