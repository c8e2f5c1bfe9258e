package com.welvevia.assist.klv.fadersection.f70persistentlocal;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

/**
 * Sub-key 1 carries versioned user data.
 */
@Key(1)
public class PersistentLocalFromMcs extends PersistentLocalFeature {
    /**
     * SCG_PLFC_DATA_VERSION , signed integer, 16 bits
     */
    @Signed(seq=1, bits=16)
    public int userVersion;
    /**
     * user Data Length , unsigned integer, 32 bits
     */
    @Unsigned(seq=2, bits=32)
    public int userLength;
    /**
     * user Data , binary data
     */
    @Rest(seq=3)
    public byte[] userData;
}
