/*
 * Insert return channel with a label, a format, a counted list of InsertReturnLeg and a counted
 * list of Label. Its first three seqs match InsertReturnChannelSumma, whose seq 4 is a path
 * instead of labels.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InsertReturnChannelApollo {
	@AdvString(seq=1)
		public String		label;

	@Unsigned(seq=2, bits=32)
		public Fader.Format	format;

	@Collection(seq=3, bits=32)
		public List<InsertReturnLeg> legs;

	@Collection(seq=4, bits=32)
		public List<Label>		labels;

};
