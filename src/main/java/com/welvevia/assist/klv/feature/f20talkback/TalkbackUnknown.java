/*
 * The fallback talkback record, marked KeyUnknown, which keeps its remaining content in a
 * Rest-annotated byte array.
 */
package com.welvevia.assist.klv.feature.f20talkback;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class TalkbackUnknown extends TalkbackFeature {
    @Rest(seq = 1)
    byte[] rest;
}
