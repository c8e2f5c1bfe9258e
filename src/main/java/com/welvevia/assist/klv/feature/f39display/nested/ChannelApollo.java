/*
 * Describes one channel record as annotated public fields, each tagged with a seq position and,
 * for numbers and lists, a bit width or a fixed count. Seqs 1 to 14 match ChannelSumma in name,
 * type and width. From seq 15 this class carries two strings, where ChannelSumma carries a fader,
 * a label type and a lock flag.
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

public class ChannelApollo {
	@Nested(seq=1)
		public PathId		path;

	@AdvString(seq=2)
		public String		label;

	@Unsigned(seq=3, bits=32)
		public Fader.Format	format;

	@Unsigned(seq=4, bits=8)
		public boolean		isCloned;

	@Unsigned(seq=5, bits=8)	
		public boolean		isIso;
	
	@AdvString(seq=6)
		public String		viewLabel;

	@Collection(seq=7, bits=32)
		public List<Strings>	labels;

	@Collection(seq=8, bits=32)
		public List<Formats>	formats;

	/**
	 * Declared with fixedSize=4 rather than a bits count; each DirectPair in turn holds two
	 * DirectLegs, and each DirectLegs holds a list of DirectLeg.
	 */
	@Collection(seq=9, fixedSize=4)
		public List<DirectPair>	dirOps;

	@Unsigned(seq=10, bits=8)
		public int		layer;

	@Unsigned(seq=11, bits=8)
		public boolean		layerSplitBefore;

	@Collection(seq=12, fixedSize=4)
		public List<Booleans>	isDelays;

	@Collection(seq=13, fixedSize=4)
		public List<UInt8s>	positions;

	@Collection(seq=14, fixedSize=4)
		public List<Booleans>	isMixMinusOns;

	@AdvString(seq=15)
		public String		remoteNetworkName;

	@AdvString(seq=16)
		public String		remoteFaderLabel;

};
