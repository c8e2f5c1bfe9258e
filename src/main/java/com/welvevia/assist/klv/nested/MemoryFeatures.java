/*
 * Carries a batch of MemoryFeature entries with a uuid and an append flag, plus a count field tied
 * to the list.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class MemoryFeatures {

	/**
	 * countSeq points this count at seq 4, and the list's countSeq points back at seq 1, so the
	 * two are declared as a pair.
	 */
	@Unsigned(seq = 1, bits = 32, countSeq = 4)
	public int count;

	@AdvString(seq = 2)
	public String uuid;

	@Unsigned(seq = 3, bits = 8)
	public boolean append;

	@Collection(seq = 4, countSeq = 1)
	public List<MemoryFeature> features;

}
