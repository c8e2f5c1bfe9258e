/*
 * One leg of a direct output: a 16-bit leg number, labels, a Hid and a PathId, a pairing side and
 * a counted list of destinations. Instances sit inside DirectLegs, which DirectPair groups two at
 * a time.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Destination;
import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class DirectLeg {
	@Unsigned(seq=1, bits=16)
		public int	leg;

	@AdvString(seq=2)
		public String	label;

	@Nested(seq=3)
		public Hid	myHid;

	@AdvString(seq=4)
		public String	portLabel;

	@Unsigned(seq=5, bits=8)
		public Pairing	pair;

	@Nested(seq=6)
		public PathId	path;

	@Collection(seq=7, bits=32)
		public List<Destination>	destinations;

	/**
	 * The pair fields of MonitorReturnLeg and MonitorSendLeg also use this enum, so ordinal()
	 * gives UNPAIRED 0, LEFT 1, RIGHT 2 for all three.
	 */
	public enum Pairing {
		UNPAIRED,
		LEFT,
		RIGHT
	};
		
};
