/*
 * Catches studio setup messages with an unrecognised data key, keeping their payload bytes in
 * rest, while toString reports only the data value.
 */
package com.welvevia.assist.klv.feature.f36studiosetup;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class StudioSetupUnknown extends StudioSetupFeature {
    @Rest(seq = 1)
    byte[] rest;

    @Override
    public String toString() {
        return String.format("unknown StudioSetup, data[%s]", data);
    }
}
