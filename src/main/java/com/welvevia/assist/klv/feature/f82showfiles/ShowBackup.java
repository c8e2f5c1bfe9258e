/*
 * Show backup chunk under key 0x02: chunk number and size, a string id, a total size and the show
 * bytes.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;

/**
 * Feature 0x52, Key 0x02, Klv
 *
 */
@Key(0x02)
public class ShowBackup extends ShowFilesFeature {
    /**
     * The unsigned 32-bit values are held in long, so the full 0 to 4294967295 range stays
     * positive.
     */
    @Unsigned(seq = 0x01, bits = 32)
    public long chunkNumber;
    @Unsigned(seq = 0x02, bits = 32)
    public long chunkSize;
    @AdvString(seq = 0x03)
    public String id;
    @Unsigned(seq = 0x04, bits = 32)
    public long size;
    /**
     * showData takes all bytes left after size.
     */
    @Rest(seq = 0x05)
    public byte[] showData;
}
