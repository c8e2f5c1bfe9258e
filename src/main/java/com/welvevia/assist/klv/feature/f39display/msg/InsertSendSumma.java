/*
 * Display message 0x10 with an 8-bit layer followed by a list of InsertSendChannelSumma entries,
 * mirroring InsertReturnSumma under a different key.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.InsertSendChannelSumma;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

@Key(0x10)
public class InsertSendSumma extends DisplayFeature {
    @Unsigned(seq = 1, bits = 8)
    public int layer;
    @Collection(seq = 2, bits = 32)
    public List<InsertSendChannelSumma> chs;
}
