/*
 * Pairs a 32-bit slot number with a card type string.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class IoCard {

	@Unsigned(seq = 1, bits = 32)
	public int slot;

	@AdvString(seq = 2)
	public String type;

}
