/*
 * One leg of an external input: patch arguments, a 16-bit leg number, names, a patched and an own
 * Hid, a pairing side and an I/O status. Its pairing reuses FaderPatchLeg.DisplayPairing, while
 * MonitorReturnLeg, which has a similar field list, uses DirectLeg.Pairing.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.assist.klv.nested.PatchArgs35;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class ExternalInputLeg {
	@Nested(seq=1)
		public PatchArgs35	patchArgs;

	@Unsigned(seq=2, bits=16)
		int			legId;

	@AdvString(seq=3)
		public String		legLabel;

	@Nested(seq=4)
		Hid			patchedHid;

	@AdvString(seq=5)
		public String		localName;

	@Unsigned(seq=6, bits=8)
		FaderPatchLeg.DisplayPairing pair;

	@AdvString(seq=7)
		public String		alias;

	@Nested(seq=8)
		Hid			myHid;

	@Unsigned(seq=9, bits=8)
		OutputPort.IoHydraStatus status;

};
