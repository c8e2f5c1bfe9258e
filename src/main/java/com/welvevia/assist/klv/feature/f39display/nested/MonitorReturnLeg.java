/*
 * One leg of a monitor return: a 32-bit feature number, a path, patch arguments, a label, a
 * patched and an own Hid, a local name, a pairing side, an alias and an I/O status.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.assist.klv.nested.PatchArgs18;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class MonitorReturnLeg {
	@Unsigned(seq=1, bits=32)
		public int			feature;	

	@Nested(seq=2)
		public PathId			path;

	@Nested(seq=3)
		public PatchArgs18		patchArgs;

	@AdvString(seq=4)
		public String			label;

	@Nested(seq=5)
		public Hid			patchedHid;	

	@AdvString(seq=6)
		public String			localName;

	/**
	 * Uses DirectLeg.Pairing, so its values are UNPAIRED, LEFT and RIGHT, annotated with 8 bits.
	 */
	@Unsigned(seq=7, bits=8)
		public DirectLeg.Pairing	pair;

	@AdvString(seq=8)
		public String			alias;

	@Nested(seq=9)
		public Hid			myHid;

	@Unsigned(seq=10, bits=8)
		public OutputPort.IoHydraStatus	status;
};
