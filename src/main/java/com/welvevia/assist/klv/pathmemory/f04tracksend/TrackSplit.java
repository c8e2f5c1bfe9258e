/*
 * TrackSendPathMemory record under key 0x4 carrying a single 8-bit flag, isSplit.
 */
package com.welvevia.assist.klv.pathmemory.f04tracksend;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(0x4)
public class TrackSplit extends TrackSendPathMemory
{

    @Unsigned(seq = 1, bits = 8)
    public boolean isSplit;

}
