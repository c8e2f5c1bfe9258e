/*
 * External input record with the same six seqs, types and widths as MonitorReturnChannel and
 * MonitorSendChannel: index, name, format, label, a counted leg list and a lock state. Here index,
 * format and legs are package-private.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class ExternalInput {
	@Unsigned(seq=1, bits=32)
		int			index;

	@AdvString(seq=2)
		public String		name;

	@Unsigned(seq=3, bits=32)
		Fader.Format		format;

	@AdvString(seq=4)
		public String		label;

	@Collection(seq=5, bits=32)
		List<ExternalInputLeg>	legs;

	@Unsigned(seq=6, bits=32)
		public OutputPort.LockState lock;

};
