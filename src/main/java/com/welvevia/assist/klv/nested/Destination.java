/*
 * Describes one patch destination: the patched Hid and PathId, its label and label type, an owner,
 * status, IO type, patch tag and a lock flag.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class Destination
{
	@Nested(seq=1)
	public Hid patchedHid;

	@Nested(seq=2)
	public PathId path;

	@AdvString(seq=3)
	public String label;

	@Unsigned(seq=4, bits=8)
	public Fader.LabelType labelType;

	/**
	 * A long can hold the full unsigned 32-bit range, up to 4294967295, which an int cannot.
	 */
	@Unsigned(seq=5, bits=32)
	public long owner;

	@Unsigned(seq=6, bits=8)
	public OutputPort.IoHydraStatus status;

	@Unsigned(seq=7, bits=8)
	public PortDescriptor.IoType ioType;

	@Unsigned(seq=8, bits=8)
	public OutputPort.PatchTag tag;

	@Unsigned(seq=9, bits=8)
	public boolean isLock;
}
