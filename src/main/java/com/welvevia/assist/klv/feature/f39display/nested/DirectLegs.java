/*
 * Wraps a package-private list of DirectLeg so that DirectPair can hold two such lists.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.net.annotation.Collection;

import java.util.List;

public class DirectLegs {
	@Collection(seq=1, bits=32)
		List<DirectLeg>	legs;	
};
