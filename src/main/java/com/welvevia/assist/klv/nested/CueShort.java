/*
 * A cue reduced to a uuid string and a description.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;

public class CueShort 
{
	@AdvString(seq=1)
	public String uuid;
	
	@AdvString(seq=2)
	public String description;
}
