/*
 * TrackSendPathMemory record under key 0x3 holding a collection declared with fixed size 96 of
 * TrackRoute entries, followed by a bit-set array.
 */
package com.welvevia.assist.klv.pathmemory.f04tracksend;

import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x3)
public class TrackRoutes extends TrackSendPathMemory
{

    @Collection(seq = 1, fixedSize = 96)
    List<TrackRoute> routes;

    @AdvBitSet(seq = 2)
    public boolean[] part;
}
