/*
 * Wraps a list of MeterPanel entries with a 32-bit collection width.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Collection;

import java.util.List;

public class MeterPanelInner {

	@Collection(seq = 1, bits = 32)
	public List<MeterPanel> meterPanels;

}
