/*
 * Holds shared fader state: cut flags, signed levels for the fader, master, VCA, autofader,
 * downmix and trim, motor and null-indicator state, and VCA display flags. isCutAny folds the cut
 * flags into one answer that depends on isShowVcaMaster.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

public class FaderDataCommon {


    /**
     * The first seven fields share one 8-bit buffer: 2 bits for cutIgnored, then six 1-bit flags,
     * filling it exactly.
     */
    @Unsigned(seq = 1, bitBuffer = 8, bits = 2)
    public int cutIgnored;

    @Unsigned(seq = 2, bitBuffer = 8, bits = 1)
    public boolean isCutVca;

    @Unsigned(seq = 3, bitBuffer = 8, bits = 1)
    public boolean isCutRemote;

    @Unsigned(seq = 4, bitBuffer = 8, bits = 1)
    public boolean isCutAllSpills;

    @Unsigned(seq = 5, bitBuffer = 8, bits = 1)
    public boolean isCutVcaMaster;

    @Unsigned(seq = 6, bitBuffer = 8, bits = 1)
    public boolean isCutMaster;

    @Unsigned(seq = 7, bitBuffer = 8, bits = 1)
    public boolean isCut;

    /**
     * Signed 16-bit, so each level lies between -32768 and 32767.
     */
    @Signed(seq = 8, bits = 16)
    public int level;

    @Signed(seq = 9, bits = 16)
    public int masterLevel;

    @Signed(seq = 10, bits = 16)
    public int vcaMasterLevel;

    @Signed(seq = 11, bits = 16)
    public int vcaLevel;

    @Signed(seq = 12, bits = 16)
    public int autofaderLevel;

    @Signed(seq = 13, bits = 16)
    public int downmixLevel;

    @Signed(seq = 14, bits = 16)
    public int masterDownmixLevel;

    @Unsigned(seq = 15, bits = 8)
    public boolean isNullUp;

    @Unsigned(seq = 16, bits = 8)
    public boolean isNullDown;

    @Unsigned(seq = 17, bits = 8)
    public boolean isOn;

    /**
     * Unlike the other flags, this boolean takes a 32-bit field.
     */
    @Unsigned(seq = 18, bits = 32)
    public boolean isAutofaderLink;

    @Unsigned(seq = 19, bits = 8)
    public boolean isExternalControlEnabled;

    @Unsigned(seq = 20, bits = 8)
    public boolean isMotorEnabled;

    @Signed(seq = 21, bits = 16)
    public int motorValue;

    @Unsigned(seq = 22, bits = 8)
    public boolean isShowVcaMaster;

    @Unsigned(seq = 23, bits = 8)
    public boolean isVcaSlaveUnderMaster;

    @Unsigned(seq = 24, bits = 8)
    public boolean isCscpControllable;

    @Unsigned(seq = 25, bits = 8)
    public boolean isShowVcaSlave;

    @Signed(seq = 26, bits = 16)
    public int trimLevel;

    @Signed(seq = 27, bits = 16)
    public int VCATrimLevel;

    /**
     * When isShowVcaMaster is set, isCut and isCutRemote are left out and only the VCA, master,
     * VCA-master and all-spills cuts count. Otherwise all six flags count, and cutIgnored never
     * does. Example: with only isCut set, the result is false while showing as VCA master and true
     * otherwise.
     */
    public boolean isCutAny () {
        if (isShowVcaMaster)
            return isCutVca || isCutMaster || isCutVcaMaster || isCutAllSpills;
        else
            return isCutVca || isCut || isCutMaster || isCutVcaMaster || isCutAllSpills || isCutRemote;
    }
}
