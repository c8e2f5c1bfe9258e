/*
 * Describes one section of an area: area and section numbers, the PathId it uses, how that path is
 * selected, and its path-config and audio types. The three enum fields are unsigned fields of 32,
 * 8 and 8 bits.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

public class AreaSectionSection {
    public enum PathSelectionMode {
        AB, LOCAL, STRIP, AB_FIXED, STRIP_FIXED, UNK, SYS, DUAL_A, DUAL_B, FN, MON_PATH, JOY_PATH
    }

    public enum PathConfigAudioType {
        UNK, M, ST, SU
    }

    public enum AudioType {
        UNK,MONO, L, R, LR, SU,FRONT_LR,FRONT_C,LFE,REAR_LR,REAR_C,SURROUND_LR,MO, ME,DUAL_M,QUAD_M
    }

    @Unsigned(seq = 1, bits = 16)
    public int area;

    @Unsigned(seq = 2, bits = 16)
    public int section;

    @Nested (seq = 3)
    public PathId path;

    @Unsigned(seq = 4, bits = 32)
    public PathSelectionMode psm;

    @Unsigned(seq = 5, bits = 8)
    public PathConfigAudioType pcat;

    @Unsigned(seq = 6, bits = 8)
    public AudioType at;
}
