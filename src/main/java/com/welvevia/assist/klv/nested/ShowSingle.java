/*
 * Describes one saved show: id, client, series, name, description, sample rate, saved and created
 * times as strings, a user number, uuid, version and a default flag.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

public class ShowSingle {
    /**
     * id and user are annotated as 64-bit unsigned but held in Java long, whose signed range tops
     * out at Long.MAX_VALUE.
     */
    @Unsigned(seq = 1, bits = 64)
    public long id;

    @AdvString(seq = 2)
    public String client;

    @AdvString(seq = 3)
    public String series;

    @AdvString(seq = 4)
    public String name;

    @AdvString(seq = 5)
    public String description;

    /**
     * 8 bits cap sampleRate at 255, too small to hold a rate in hertz such as 48000.
     */
    @Unsigned(seq = 6, bits = 8)
    public int sampleRate;

    @AdvString(seq = 7)
    public String saved;

    @Unsigned(seq = 8, bits = 64)
    public long user;

    @AdvString(seq = 9)
    public String uuid;

    @AdvString(seq = 10)
    public String version;

    @Unsigned(seq = 11, bits = 8)
    public boolean defaultStatus;

    @AdvString(seq = 12)
    public String created;
}
