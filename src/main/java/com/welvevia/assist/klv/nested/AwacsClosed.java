/*
 * Pairs a 32-bit message id with a date held as text.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class AwacsClosed
{
	@Unsigned (seq=1, bits=32)
	public int id;

	@AdvString(seq=2)
	public String date;
}
