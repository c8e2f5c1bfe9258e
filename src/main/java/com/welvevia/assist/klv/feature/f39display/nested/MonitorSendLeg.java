/*
 * One leg of a monitor send: a feature number, a path, a 16-bit leg number and its label, a Hid, a
 * port label, a pairing side, an alias and a counted destination list. Unlike MonitorReturnLeg, it
 * has no patch arguments or status, and its single Hid comes at seq 5.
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

public class MonitorSendLeg {
	@Unsigned(seq=1, bits=32)
		public int			feature;

	@Nested(seq=2)
		public PathId			path;

	@Unsigned(seq=3, bits=16)
		public int			legId;

	@AdvString(seq=4)
		public String			legLabel;

	@Nested(seq=5)
		public Hid			hid;

	@AdvString(seq=6)
		public String			portLabel;

	@Unsigned(seq=7, bits=8)
		public DirectLeg.Pairing 	pair;

	@AdvString(seq=8)
		public String			alias;

	@Collection(seq=9, bits=32)
		public List<Destination>	destinations;
};
