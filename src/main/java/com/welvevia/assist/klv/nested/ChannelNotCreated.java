/*
 * Groups a path, a fader format and a typed label for one channel.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class ChannelNotCreated
{
	@Nested(seq=1)
	public PathId path;
	
	@Unsigned(seq=2, bits=32)
	public Fader.Format format;
	
	@Nested(seq=3)
	public TypedLabel typedlabel;
}
