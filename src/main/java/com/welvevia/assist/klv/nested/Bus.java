/*
 * Describes one bus by path type, 32-bit format, 8-bit index and name.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class Bus 
{
	@Unsigned(seq=1, bits=8)
	public PathId.PathType pathType;
	
	@Unsigned(seq=2, bits=32)
	public Fader.Format format;
	
	@Unsigned(seq=3, bits=8)
	public int index;
	
	@AdvString(seq=4)
	public String name;
}
