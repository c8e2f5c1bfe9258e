/*
 * Catch-all memory response, marked KeyUnknown, that keeps everything after the type field as raw
 * bytes.
 */
package com.welvevia.assist.klv.command.memory;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class MemoryResponseUnknown extends MemoryResponse {

    @Rest(seq = 1)
    byte[] rest;
}
