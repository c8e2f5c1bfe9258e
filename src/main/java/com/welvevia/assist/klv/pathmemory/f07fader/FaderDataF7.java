/*
 * FaderPathMemory record under key 0x1, laid out in seq order 1 to 27. It opens with one 8-bit
 * buffer of flags and seven signed 16-bit levels. Next come 8-bit flags and a 32-bit unsigned
 * autofader value. It ends with more flags, a 16-bit motor value and two signed 16-bit trim
 * levels.
 */
package com.welvevia.assist.klv.pathmemory.f07fader;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

@Key(0x1)
public class FaderDataF7 extends FaderPathMemory
{

    /**
     * Two unused bits plus six one-bit flags give 2 + 6 × 1 = 8 bits, filling the buffer shared by
     * seq 1 to 7.
     */
    @Unsigned(seq = 1, bitBuffer = 8, bits = 2)
    int unused;

    @Unsigned(seq = 2, bitBuffer = 8, bits = 1)
    public boolean vca;

    @Unsigned(seq = 3, bitBuffer = 8, bits = 1)
    public boolean birdBeater;

    @Unsigned(seq = 4, bitBuffer = 8, bits = 1)
    public boolean allSpills;

    @Unsigned(seq = 5, bitBuffer = 8, bits = 1)
    public boolean vcaMaster;

    @Unsigned(seq = 6, bitBuffer = 8, bits = 1)
    public boolean master;

    @Unsigned(seq = 7, bitBuffer = 8, bits = 1)
    public boolean cut;

    /**
     * Seq 8 to 14 are seven consecutive signed 16-bit levels, 7 × 2 = 14 bytes in all.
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

    @Unsigned(seq = 18, bits = 32)
    public int autofader;

    @Unsigned(seq = 19, bits = 8)
    public boolean isExtControlEnabled;

    @Unsigned(seq = 20, bits = 8)
    public boolean isMotorEnabled;

    /**
     * Declared as 16 unsigned bits, so motor ranges 0 to 65535 and fits an int without sign loss.
     */
    @Unsigned(seq = 21, bits = 16)
    public int motor;

    @Unsigned(seq = 22, bits = 8)
    public boolean showVcaMaster;

    @Unsigned(seq = 23, bits = 8)
    public boolean isVcaSlaveUnderMaster;

    @Unsigned(seq = 24, bits = 8)
    public boolean isCscpControllable;

    @Unsigned(seq = 25, bits = 8)
    public boolean showVcaSlave;

    /**
     * trimLevel and VCATrimLevel are signed 16-bit values, range −32768 to 32767.
     */
    @Signed(seq = 26, bits = 16)
    public int trimLevel;

    @Signed(seq = 27, bits = 16)
    public int VCATrimLevel;

}
