/*
 * Declares the body of the audio pack record under key 0x01, made of twenty-five counts, one flag
 * and one string. The fields carry seq numbers 0x01 to 0x1b in declaration order, and the header
 * fields come from the base class.
 */
package com.welvevia.assist.klv.feature.f50audiopack;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

/**
 * Feature 0x32, Key 0x01, Klv
 *
 */
@Key(0x01)
public class AudioPack extends AudioPackFeature {
    /**
     * Each int here is marked unsigned 32-bit, but a Java int keeps 32 signed bits, so a wire
     * value of 2^31 or more shows up as a negative number. ShowBackup uses long for the same
     * width.
     */
    @Unsigned(seq = 0x01, bits = 32)
    public int channels;
    @Unsigned(seq = 0x02, bits = 32)
    public int mains;
    @Unsigned(seq = 0x03, bits = 32)
    public int groups;
    @Unsigned(seq = 0x04, bits = 32)
    public int mainGroupPool;
    @Unsigned(seq = 0x05, bits = 32)
    public int tracks;
    @Unsigned(seq = 0x06, bits = 32)
    public int tracksPool;
    @Unsigned(seq = 0x07, bits = 32)
    public int mixMinusBuses;
    @Unsigned(seq = 0x08, bits = 32)
    public int amsPool;
    @Unsigned(seq = 0x09, bits = 32)
    public int oacPool;
    @Unsigned(seq = 0x0a, bits = 32)
    public int auxes;
    @Unsigned(seq = 0x0b, bits = 32)
    public int auxesPool;
    @Unsigned(seq = 0x0c, bits = 32)
    public int apflSystems;

    @Unsigned(seq = 0x0d, bits = 32)
    public int dirOutPool;

    @Unsigned(seq = 0x0e, bits = 32)
    public int dirOutPerChan;

    @Unsigned(seq = 0x0f, bits = 32)
    public int mixMinusOutputPerChannel;
    @Unsigned(seq = 0x10, bits = 32)
    public int inputDelayPool;

    @Unsigned(seq = 0x11, bits = 32)
    public int outputDelayPool;

    @Unsigned(seq = 0x12, bits = 32)
    public int insertsPool;

    @Unsigned(seq = 0x13, bits = 32)
    public int trackSendsPerChan;

    @Unsigned(seq = 0x14, bits = 32)
    public int eqFullBands;
    @Unsigned(seq = 0x15, bits = 32)
    public int filterOnlyBands;
    @Unsigned(seq = 0x16, bits = 32)
    public int sideChainEqBands;
    /**
     * secondDyn is the only flag: a boolean carried in an 8-bit field, and with name the only
     * field here that is not 32 bits wide.
     */
    @Unsigned(seq = 0x17, bits = 8)
    public boolean secondDyn;
    @Unsigned(seq = 0x18, bits = 32)
    public int layers;

    /**
     * name is the only string and is declared with AdvString, which gives no bits width, so its
     * size is not fixed the way the counts around it are.
     */
    @AdvString(seq = 0x19)
    public String name;

    /**
     * The two meter counts come after the string, as seq 0x1a and 0x1b.
     */
    @Unsigned(seq = 0x1a, bits = 32)
    public int numberExternalMeters;

    @Unsigned(seq = 0x1b, bits = 32)
    public int numberLoudnessMeters;
}
