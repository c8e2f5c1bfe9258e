/*
 * Monitor return channel: index, name, format, label, a counted list of MonitorReturnLeg and a
 * lock state, with the same seqs and widths as ExternalInput and MonitorSendChannel. All of its
 * fields are public.
 */
package com.welvevia.assist.klv.feature.f39display.nested;

import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.OutputPort;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class MonitorReturnChannel {
	@Unsigned(seq=1, bits=32)
		public int			index;

	@AdvString(seq=2)
		public String			name;

	@Unsigned(seq=3, bits=32)
		public Fader.Format     	format;

	@AdvString(seq=4)
		public String			label;

	@Collection(seq=5, bits=32)
		public List<MonitorReturnLeg>	legs;

	@Unsigned(seq=6, bits=32)
		public OutputPort.LockState	lock;
};
