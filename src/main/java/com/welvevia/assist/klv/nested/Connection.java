/*
 * Pairs one LegType with the list of Destination entries for that leg.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class Connection
{
	public static enum LegType
	{
		M_OR_L, R, C, LFE, Ls, Rs
	}

	@Unsigned(seq=1, bits=8)
	public LegType legType;

	@Collection(seq=2, bits=32)
	public List<Destination> destinations;
}
