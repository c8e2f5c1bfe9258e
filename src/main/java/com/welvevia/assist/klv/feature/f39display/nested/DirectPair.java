/*
 * Groups exactly two DirectLegs, declared fixedSize=2; each channel record holds four of these
 * pairs.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.net.annotation.Collection;

import java.util.List;

public class DirectPair {
	@Collection(seq=1, fixedSize=2)
		List<DirectLegs> ops;
};
