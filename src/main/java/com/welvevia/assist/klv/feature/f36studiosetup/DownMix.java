/*
 * Studio setup message with key 0x07 whose payload after the header is kept only as raw bytes.
 */
package com.welvevia.assist.klv.feature.f36studiosetup;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;

@Key(0x07)
public class DownMix extends StudioSetupFeature {
    @Rest(seq = 1)
    byte[] rest;
}
