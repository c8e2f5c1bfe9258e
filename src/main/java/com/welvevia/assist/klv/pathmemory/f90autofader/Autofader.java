/*
 * Declares the autofader path-memory record with key 1, a subclass of AutofaderPathMemory. It has
 * twelve fields numbered by seq 1 to 12: nine are 16-bit signed, among them the levels, delays,
 * durations and the phase, and three are booleans declared as 8-bit unsigned.
 */
package com.welvevia.assist.klv.pathmemory.f90autofader;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Unsigned;

//======================== Autofader Path Memory ========================================================================
@Key(1)
public class Autofader extends AutofaderPathMemory {

    @Signed(seq=1,bits=16)
    public int inLevel;

    @Signed(seq=2,bits=16)
    public int outLevel;

    @Signed(seq=3,bits=16)
    public int iInDelay;

    @Signed(seq=4,bits=16)
    public int outDelay;

    @Signed(seq=5,bits=16)
    public int inDuration;

    @Signed(seq=6,bits=16)
    public int outDuration;

    @Signed(seq=7,bits=16)
    public int forceDuration;

    @Unsigned(seq=8,bits=8)
    public boolean isForce;

    @Unsigned(seq=9,bits=8)
    public boolean isEnabled;

    @Unsigned(seq=10,bits=8)
    public boolean isRehearse;

    @Signed(seq=11,bits=16)
    public Phase phase;

    @Signed(seq=12,bits=16)
    public int number;

    /**
     * Eight phase values, held by the phase field at seq 11.
     */
    public enum Phase {OUT,IN_DELAY,IN_START,IN_DURATION,IN,OUT_DELAY,OUT_START,OUT_DURATION}

}
