/*
 * Links a feature, named by a 64-bit id, uuid and feature id, to an 8-bit fader selection id and a
 * path.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class MemoryFeature {

	@Unsigned(seq = 1, bits = 64)
	public long id;

	@AdvString(seq = 2)
	public String uuid;

	@AdvString(seq = 3)
	public String featureId;

	@Unsigned(seq = 4, bits = 8)
	public int faderSelectionId;

	@Nested(seq = 5)
	public PathId path;

}
