/*
 * Describes what one fader display shows: layer and fader numbers, a B-off flag, a fixed list of
 * two sublayers, a label, and whether to show the sublayer.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class FaderDisplay
{
	@Unsigned(seq=1, bits=8)
	public int layer;

	@Unsigned(seq=2, bits=32)
	public int fader;

	@Unsigned(seq=3, bits=8)
	public boolean isBOff;

	@Collection(seq=4, fixedSize=2)
	public List<Sublayer> sublayers;
	
	@AdvString(seq=5)
	public String label;
	
	@Unsigned(seq=6, bits=8)
	public boolean showSublayer;
}
