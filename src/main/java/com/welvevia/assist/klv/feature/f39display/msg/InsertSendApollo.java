/*
 * Display message 0x04 carrying only a variable-size list of InsertSendChannelApollo entries, with
 * no layer byte before it.
 */
package com.welvevia.assist.klv.feature.f39display.msg;

import com.welvevia.assist.klv.feature.f39display.nested.InsertSendChannelApollo;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x04)
public class InsertSendApollo extends DisplayFeature {
    @Collection(seq = 1, bits = 32)
    public List<InsertSendChannelApollo> chs;
}
