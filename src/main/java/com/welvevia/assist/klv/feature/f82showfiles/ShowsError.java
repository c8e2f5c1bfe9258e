/*
 * Show-file record under key 0x03 that carries one string, error, declared with AdvString.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;

/**
 * Feature 0x52, Key 0x03, Klv
 *
 */
@Key(0x03)
public class ShowsError extends ShowFilesFeature {
    @AdvString(seq = 0x01)
    public String error;
}
