/*
 * One leg of an insert send: a label, a 16-bit insert number, two Hid values, names, a counted
 * destination list and an I/O status.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Destination;
import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InsertSendLeg {
	@AdvString(seq=1)
		public String	label;

	@Unsigned(seq=2, bits=16)
		public int	insert;

	@Nested(seq=3)
		public Hid	myHid;

	@AdvString(seq=4)
		public String	localName;

	@AdvString(seq=5)
		public String	alias;

	@Collection(seq=6, bits=32)
		public List<Destination> destinations;

	/**
	 * A second Hid besides myHid at seq 3; the two can be told apart only by name and seq.
	 */
	@Nested(seq=7)
		public Hid	hid;

	@Unsigned(seq=8, bits=8)
		public OutputPort.IoHydraStatus status;
};
