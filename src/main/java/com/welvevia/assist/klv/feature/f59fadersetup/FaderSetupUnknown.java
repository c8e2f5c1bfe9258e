/*
 * Marked KeyUnknown: a fader-setup record kept only as its raw remaining bytes in rest.
 */
package com.welvevia.assist.klv.feature.f59fadersetup;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class FaderSetupUnknown extends FaderSetupFeature {
    @Rest(seq = 0x01)
    byte[] rest;
}
