/*
 * Display message 0x03 holding only a variable-size list of InsertReturnChannelApollo entries;
 * unlike the Summa form it has no layer byte.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.InsertReturnChannelApollo;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x03)
public class InsertReturnApollo extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<InsertReturnChannelApollo> chs;
}
