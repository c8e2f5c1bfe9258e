/*
 * Insert send channel with the same seqs, types and widths as InsertReturnChannelSumma, except
 * that its legs are InsertSendLeg. Only isCloned is package-private. Fader is a string here, while
 * ChannelSumma and FaderPatch carry it as an unsigned number.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InsertSendChannelSumma {
	@AdvString(seq=1)
		public String		label;

	@Unsigned(seq=2, bits=32)
		public Fader.Format	format;

	@Collection(seq=3, bits=32)
		public List<InsertSendLeg> legs;

	@Nested(seq=4)
		public PathId		path;

	@AdvString(seq=5)
		public String		fader;

	@Unsigned(seq=6, bits=8)
		boolean			isCloned;

	@AdvString(seq=7)
		public String		viewLabel;

	@Unsigned(seq=8, bits=8)
		public Fader.LabelType	labelType;

	@Unsigned(seq=9, bits=8)
		public boolean		isLocked;

	@Unsigned(seq=10, bits=8)
		public int		layer;

	@Collection(seq=11, bits=32)
		public List<Label>	labels;

};
