/*
 * Pairs label text with an 8-bit Fader.LabelType.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class Label {

	@AdvString(seq = 1)
	public String label;

	@Unsigned(seq = 2, bits = 8)
	public Fader.LabelType type;

}
