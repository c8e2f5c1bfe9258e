/*
 * Describes one meter block at a row and column: what feeds it, its height and style, label colour
 * and three label lines, lists of plain and dynamics timeslots, leg labels, a format, and the
 * wild-assign, dynamics and loudness settings. It ends with a path and a fader display value. Most
 * fields take 8 bits; the timeslots, wild-assign index and loudness timeslot take 16, and the
 * format 32.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class MeterBlockUpdate {

    /**
     * Holds 35 constants, UNASSIGNED last, and is sent in the 8-bit field at seq 3.
     */
    public enum Assignment {
        SEL_1,
        SEL_2,
        SEL_3,
        SEL_4,
        PFL,
        AFL,
        APFL,
        CRLS_PRE,
        MIX_MINUS,
        TRACK_OP,
        AUX_OP,
        EXTERNAL,
        FADER_IP,
        FADER_IP_DYN1,
        FADER_IP_DYN2,
        FADER_IP_DYN1_N_2,
        FADER_IP_LVL_N_DYN,
        GROUP_OP,
        MAIN_DESK_PRE_DELAY,
        MAIN_LINE_PRE_DELAY,
        MAIN_LINE_USA_PRE_DELAY,
        ROUTING_DISPLAY,
        EQ_DISPLAY,
        DYN_1_DISPLAY,
        DYN_2_DISPLAY,
        PAN_DISPLAY,
        TRACK_DISPLAY,
        FUNC_MAIN_DESK,
        FUNC_MAIN_LINE,
        FUNC_MAIN_LINE_USA,
        FUNC_AUX_OP,
        FUNC_TRACK_OP,
        OAC_OP,
        AM_OP,
        UNASSIGNED;
    }

    /**
     * Holds 16 constants, sent in the 8-bit style field at seq 5.
     */
    public static enum Style {
        PPM_8_20,
        PPM_9_15,
        PPM_10_18,
        VU_8_20,
        VU_12_20,
        VU_20,
        PHASE,
        DYN,
        TYPE_I_NORDIC,
        TYPE_IIA_BBC,
        TYPE_IIB_EBU,
        DIN,
        VU,
        DO_NOT_CARE,
        LOUDNESS,
        PPM_12_18;
    }

    /**
     * Holds 12 constants, sent in the 8-bit field at seq 16.
     */
    public static enum DynamicsMode
    {
        NO_DYN,
        DYN1,
        DYN2,
        DYN1_N_2,
        LVL_N_DYN1,
        LVL_N_DYN2,
        LVL_N_DYN1_OR_2,
        DYN1_OR_2,
        LVL_DYN1_N_DYN2,
        LVL_DYN1_N_AMIX,
        DYN1_N_DYN2,
        DYN1_N_AMIX;
    }

    @Unsigned(seq = 1, bits = 8)
    public int row;

    @Unsigned(seq = 2, bits = 8)
    public int column;

    @Unsigned(seq = 3, bits = 8)
    public Assignment assignment;

    @Unsigned(seq = 4, bits = 8)
    public int height;

    @Unsigned(seq = 5, bits = 8)
    public Style style;

    @Unsigned(seq = 6, bits = 8)
    public int labelBgColour;

    @AdvString(seq = 7)
    public String label1;

    @AdvString(seq = 8)
    public String label2;

    @AdvString(seq = 9)
    public String label3;

    /**
     * Each entry is a UInt16s, and the list takes a 32-bit width like the other collections here.
     */
    @Collection(seq = 10, bits = 32)
    public List<UInt16s> timeslots;

    /**
     * Kept apart from timeslots, in a list with the same element type and width.
     */
    @Collection(seq = 11, bits = 32)
    public List<UInt16s> dynamicTimeslots;

    /**
     * Leg labels are Strings entries, separate from the three fixed label fields.
     */
    @Collection(seq = 12, bits = 32)
    public List<Strings> legLabels;

    /**
     * Uses the same Fader.Format enum that Formats wraps, here at 32 bits.
     */
    @Unsigned(seq = 13, bits = 32)
    public Fader.Format format;

    /**
     * A 16-bit field, wider than the 8-bit row and column values.
     */
    @Unsigned(seq = 14, bits = 16)
    public int wildAssignIndex;

    /**
     * A free-text error string sent with the meter block.
     */
    @AdvString(seq = 15)
    public String errorMessage;

    @Unsigned(seq = 16, bits = 8)
    public DynamicsMode dynamicsMode;

    @Unsigned(seq = 17, bits = 8)
    public int loudnessMode;

    @Unsigned(seq = 18, bits = 8)
    public int loudnessScale;

    /**
     * A 16-bit timeslot, the same width as the entries in the timeslot lists.
     */
    @Unsigned(seq = 19, bits = 16)
    public int loudnessTimeslot;

    @Nested(seq = 20)
    public PathId path;

    @Unsigned(seq = 21, bits = 8)
    public int faderDisplay;

}
