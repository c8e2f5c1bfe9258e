/*
 * Show-file record under key 0x01 with one unsigned 32-bit size, held in long so values above
 * 2147483647 stay positive.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

/**
 * Feature 0x52, Key 0x01, Klv
 *
 */
@Key(0x01)
public class ShowsSize extends ShowFilesFeature {
    @Unsigned(seq = 0x01, bits = 32)
    public long size;
}
