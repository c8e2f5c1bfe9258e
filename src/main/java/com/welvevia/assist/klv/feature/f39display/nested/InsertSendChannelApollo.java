/*
 * Insert send channel laid out like InsertReturnChannelApollo, with InsertSendLeg in place of
 * InsertReturnLeg; the Label list stays at seq 4 because this form has no path.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class InsertSendChannelApollo {
	@AdvString(seq=1)
		public String		label;

	@Unsigned(seq=2, bits=32)
		public Fader.Format	format;

	@Collection(seq=3, bits=32)
		public List<InsertSendLeg> legs;

	@Collection(seq=4, bits=32)
		public List<Label>		labels;

};
