/*
 * Marked KeyUnknown, it holds the record body as raw bytes in rest.
 */
package com.welvevia.assist.klv.feature.f82showfiles;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class ShowFilesUnknown extends ShowFilesFeature {
    @Rest(seq = 0x01)
    byte[] rest;
}
