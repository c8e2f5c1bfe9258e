/*
 * Names a device by its DeviceType and instance number, the two fields with seq annotations. The
 * Layout enum is declared here but no field of this class uses it, and the no-argument constructor
 * leaves deviceType null until the fields are set.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;

public class IdentityCommon {

	public enum DeviceType {
		MCS,
		PANEL_NIOS,
		PANEL_GEODE,
		DSP_CHAN0,
		DSP_CHAN1,
		DSP_CHAN2,
		DSP_BUSSPROC,
		DESK_PC,
		MASTER_ROUTER,
		DATA_DAEMON,
		DANGLY_GEODE,
		DANGLY_NIOS,
		RESET_PANEL,
		LOCAL_ROUTER,
		ROUTER_DATABASE,
		MCS_AWACS,
		ROUTER_HEARTBEAT,
		REMOTE_MASTER_ROUTER,
		DSP_INACTIVE_BUSS,
		DSP_INACTIVE_CHAN0,
		DSP_INACTIVE_CHAN1,
		DSP_INACTIVE_CHAN2,
		SNMP_AGENT,
		XXX,
		ASSIST;
	}

	public enum Layout {
		NONE,
		WILD,
		FADER,
		X1,
		MAIN_MON,
		RESET,
		ARTEMIS_FADER,
		ARTEMIS_MONITOR,
		DUAL_FADER,
		MAIN_JOY,
		ARTEMIS_JOY,
		DESK_PC,
		SUMMA_FADER,
		SUMMA_MAIN,
		ASSIST;
	}

	@Unsigned(seq = 1, bits = 32)
	public DeviceType deviceType;

	@Unsigned(seq = 2, bits = 32)
	public int instance;

	public IdentityCommon() {} // Deserialisation

	public IdentityCommon(DeviceType deviceType, int instance) {
		this.deviceType = deviceType;
		this.instance = instance;
	}

}
