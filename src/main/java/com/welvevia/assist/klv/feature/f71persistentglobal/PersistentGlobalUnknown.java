/*
 * Marked KeyUnknown: a persistent-global record kept only as raw bytes in rest.
 */
package com.welvevia.assist.klv.feature.f71persistentglobal;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class PersistentGlobalUnknown extends PersistentGlobalFeature {
    @Rest(seq = 0x01)
    byte[] rest;
}
