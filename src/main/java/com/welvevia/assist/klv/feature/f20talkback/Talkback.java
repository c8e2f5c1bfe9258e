/*
 * The body of a talkback record keyed 10: six boolean arrays, each read through an AdvBitSet
 * annotation at seq 1 to 6, after the inherited header fields.
 */
package com.welvevia.assist.klv.feature.f20talkback;

import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.Key;

@Key(10)
public class Talkback extends TalkbackFeature {
    @AdvBitSet(seq = 1)
    public boolean[] main;

    @AdvBitSet(seq = 2)
    public boolean[] group;

    @AdvBitSet(seq = 3)
    public boolean[] aux;

    @AdvBitSet(seq = 4)
    public boolean[] track;

    @AdvBitSet(seq = 5)
    public boolean[] external;

    @AdvBitSet(seq = 6)
    public boolean[] monitor;
}
