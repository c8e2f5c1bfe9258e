/*
 * Holds the two path ids, A and B, of one fader strip layer, an 8-bit current sublayer value and
 * an isolated and a partially isolated flag for each sublayer, in seq order 1 to 7.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class FaderStripLayer {

	@Nested(seq = 1)
	public PathId pathA;

	@Nested(seq = 2)
	public PathId pathB;

	@Unsigned(seq = 3, bits = 8)
	public int currentSublayer;

	@Unsigned(seq = 4, bits = 8)
	public boolean isIsolatedA;

	@Unsigned(seq = 5, bits = 8)
	public boolean isIsolatedB;

	@Unsigned(seq = 6, bits = 8)
	public boolean isIsolatedPartiallyA;

	@Unsigned(seq = 7, bits = 8)
	public boolean isIsolatedPartiallyB;

}
