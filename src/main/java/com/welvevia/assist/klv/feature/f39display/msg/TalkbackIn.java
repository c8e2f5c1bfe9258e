/*
 * Display message 0x0e listing ToneTalkback entries; ToneIn uses the same element type under key
 * 0x0f.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.ToneTalkback;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x0e)
public class TalkbackIn extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<ToneTalkback> chs;
}
