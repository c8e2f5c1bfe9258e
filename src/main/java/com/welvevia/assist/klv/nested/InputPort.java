/*
 * Describes one input port through its descriptor, an array of mic-open flags, a list of
 * destinations and a 32-bit set id and position.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InputPort {

	@Nested(seq = 1)
    public PortDescriptor descriptor;

	@AdvBitSet(seq = 2)
	public boolean[] micsOpen;

	/**
	 * Has package access, unlike the public fields, so code outside this package can't set it
	 * directly.
	 */
	@Collection(seq = 3, bits = 32)
	List<Destination> destinations;

	@Unsigned(seq = 4, bits = 32)
	public int setId;

	@Unsigned(seq = 5, bits = 32)
	public int setPosition;

}
