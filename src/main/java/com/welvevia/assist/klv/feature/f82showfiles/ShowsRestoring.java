/*
 * Show-file record under key 0x04 that holds a single boolean, restoring, carried in an 8-bit
 * field.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

/**
 * Feature 0x52, Key 0x04, Klv
 *
 */
@Key(0x04)
public class ShowsRestoring extends ShowFilesFeature {
    @Unsigned(seq = 0x01, bits = 8)
    public boolean restoring;
}
