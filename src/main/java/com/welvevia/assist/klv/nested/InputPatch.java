/*
 * Describes one input patch entry: a path, an 8-bit index, an alias, a Hid, a 32-bit feature value
 * and two 8-bit flags, patch and move.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class InputPatch {

	@Nested(seq = 1)
	public PathId path;

	@Unsigned(seq = 2, bits = 8)
	public int index;

	/**
	 * Starts as an empty string, not null, so a new entry has an alias value to write.
	 */
	@AdvString(seq = 3)
	public String alias = "";

	@Nested(seq = 4)
	public Hid hid;

	@Unsigned(seq = 5, bits = 32)
	public int feature;

	@Unsigned(seq = 6, bits = 8)
	public boolean patch;

	@Unsigned(seq = 7, bits = 8)
	public boolean move;

}
