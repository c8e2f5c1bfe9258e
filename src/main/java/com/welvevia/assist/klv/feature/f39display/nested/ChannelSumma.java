/*
 * Channel record whose seqs 1 to 14 have the same fields, types and widths as ChannelApollo,
 * followed by a fader number, a label type and a lock flag. The boolean fields and labelType are
 * annotated with 8 bits, and format and fader with 32.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Booleans;
import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.Formats;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.nested.Strings;
import com.welvevia.assist.klv.nested.UInt8s;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class ChannelSumma {
	@Nested(seq=1)
		public PathId			path;

	@AdvString(seq=2)
		public String			label;

	@Unsigned(seq=3, bits=32)
		public Fader.Format		format;

	@Unsigned(seq=4, bits=8)
		public boolean			isCloned;

	@Unsigned(seq=5, bits=8)
		public boolean			isIso;

	@AdvString(seq=6)
		public String			viewLabel;

	@Collection(seq=7, bits=32)
		public List<Strings>		labels;

	@Collection(seq=8, bits=32)
		public List<Formats>		formats;

	/**
	 * The collections at seqs 9, 12, 13 and 14 each give fixedSize=4, while labels and formats
	 * give a 32-bit width instead.
	 */
	@Collection(seq=9, fixedSize=4)
		public List<DirectPair>		dirOps;

	@Unsigned(seq=10, bits=8)
		public int			layer;

	@Unsigned(seq=11, bits=8)
		public boolean			layerSplitBefore;

	@Collection(seq=12, fixedSize=4)
		public List<Booleans>		isDelays;

	@Collection(seq=13, fixedSize=4)	
		public List<UInt8s>		positions;

	@Collection(seq=14, fixedSize=4)
		public List<Booleans>		isMixMinusOns;

	/**
	 * Annotated with 32 bits here, whereas FaderPatch declares its fader with 16 bits and the
	 * insert channel Summa types hold fader as a string.
	 */
	@Unsigned(seq=15, bits=32)
		public int			fader;

	@Unsigned(seq=16, bits=8)
		public Fader.LabelType		labelType;	

	@Unsigned(seq=17, bits=8)
		public boolean			isLocked;
};
