/*
 * One leg of an insert return: a label, insert patch arguments, a patched and an own Hid, local
 * and alias names, a counted destination list and an I/O status. Every field is public, unlike the
 * package-private fields of FaderPatchLeg.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Destination;
import com.welvevia.assist.klv.nested.Hid;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.assist.klv.nested.PatchArgsInsert;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InsertReturnLeg {
	@AdvString(seq=1)
		public String	label;

	@Nested(seq=2)
		public PatchArgsInsert	patchArgs;

	@Nested(seq=3)
		public Hid		patchedHid;

	@AdvString(seq=4)
		public String	localName;

	@AdvString(seq=5)
		public String	portAliasLabel;

	@Collection(seq=6, bits=32)
		public List<Destination> destinations;	

	@Nested(seq=7)
		public Hid		myHid;

	@Unsigned(seq=8, bits=8)
		public OutputPort.IoHydraStatus status;

};
