/*
 * Describes one I/O box: its address as a HidNoPort, name, org and description strings, a state, a
 * 32-bit sample rate and a session id string.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class IoBox {

	public enum State {
		OFFLINE,
		NORMAL,
		REQUIRED
	}

	@Nested(seq = 1)
	public HidNoPort hid;

	@AdvString(seq = 2)
	public String name;

	@AdvString(seq = 3)
	public String org;

	@AdvString(seq = 4)
	public String description;

	/**
	 * Set to one of OFFLINE, NORMAL or REQUIRED and given a 32-bit width.
	 */
	@Unsigned(seq = 5, bits = 32)
	public State state;

	@Unsigned(seq = 6, bits = 32)
	public int sampleRate;

	@AdvString(seq = 7)
	public String uniqueSessionId;

}
