/*
 * Record under key 0x01: a signed version, a 32-bit length and a trailing block of raw bytes.
 */
package com.welvevia.assist.klv.feature.f71persistentglobal;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

/**
 * Feature 0x47, Key 0x01, Klv
 *
 */
@Key(0x01)
public class PersistentGlobalFromMcs extends PersistentGlobalFeature {
    /**
     * Signed 16 bits, so from -32768 to 32767.
     */
    @Signed(seq = 0x01, bits = 16)
    public int userVersion;
    @Unsigned(seq = 0x02, bits = 32)
    public int userLength;
    /**
     * userData takes the bytes after userLength and is package-private, unlike the public fields
     * above.
     */
    @Rest(seq = 0x03)
    byte[] userData;
}
