/*
 * Wraps a batch of ShowSingle records with a count, a uuid and an append flag.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class ShowMultiple {
    /**
     * count names seq 4 and shows names seq 1 through countSeq, linking the count to the list;
     * keep both in step if seq numbers change.
     */
    @Unsigned(seq = 1, bits = 32, countSeq = 4)
    public int count;

    @AdvString(seq = 2)
    public String uuid;

    @Unsigned(seq = 3, bits = 8)
    public boolean append;

    @Collection(seq = 4, countSeq = 1)
    public List<ShowSingle> shows;

}
