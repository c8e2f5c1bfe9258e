/*
 * Declares the route variant with key 3, which reads three boolean bit sets in seq order 1 to 3.
 */
package com.welvevia.assist.klv.pathmemory.f08route;

import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.Key;

@Key(3)
public class GroupPrePost extends RoutePathMemory
{
    @AdvBitSet(seq = 1)
    public boolean[] self;

    @AdvBitSet(seq = 2)
    public boolean[] master;

    @AdvBitSet(seq = 3)
    public boolean[] part;

}
