/*
 * Holds a closed status id and its close date as text, parsing the date each time it is requested.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

import java.util.Date;

public class SystemStatusClosed {
    @Unsigned(seq = 1, bits = 32)
    int id;

    @AdvString(seq = 2)
    String dateClosed;

    public int getId() {
        return id;
    }

    /**
     * Any exception from parsing yields Date(0L), the epoch, rather than propagating; nothing is
     * cached, so each call parses again.
     */
    public Date getDateClosed() {
        try {
            return SystemStatusMessage.DATE_FORMAT.parse(dateClosed);
        } catch (Exception e) {
            return new Date(0L);
        }
    }
}
