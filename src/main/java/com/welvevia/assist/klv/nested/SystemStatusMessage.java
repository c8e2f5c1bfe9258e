/*
 * Holds one system status message as twelve fields carrying seq numbers 1 to 12, each with a bit
 * width or a string marker, and gives typed views of some of them. The raw type code becomes a
 * Type, the dateRaised text is parsed with the shared DATE_FORMAT, and the closed state comes from
 * whether dateClosed has any text. setDateClosed writes through the same pattern, so dates it
 * stores match what the parsing side reads.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemStatusMessage {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public enum Type {
        INFO,
        WARNING,
        ERROR,
        UNKNOWN
    }

    public enum User {
        USER_1,
        USER_2,
        USER_3,
        ALL_USERS
    }

    @Unsigned(seq=1, bits = 32)
    int id;
    @Unsigned(seq=2, bits = 8)
    int type;
    @Unsigned(seq=3, bits = 8)
    int user;
    @Unsigned(seq=4, bits = 8)
    int errorId;
    @Unsigned(seq=5, bits = 32)
    int watchId;
    @AdvString(seq=6)
    String dateRaised;
    @AdvString(seq=7)
    String dateClosed;
    @AdvString(seq=8)
    String source;
    @AdvString(seq=9)
    String summary;
    @AdvString(seq=10)
    String description;
    @Unsigned(seq=11, bits = 8)
    int open;
    @Unsigned(seq=12, bits = 8)
    int sentToPc;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Type getType() {
        // Codes past the last constant are clamped to UNKNOWN: type 2 gives ERROR, while type 9
        // gives min(9, 3) = 3, which is UNKNOWN.
        return Type.values()[Math.min(type, Type.UNKNOWN.ordinal())];
    }

    public Date getDateRaised() {
        try {
            return DATE_FORMAT.parse(dateRaised);
        } catch (Exception e) {
            // Any parse failure, including a null or badly formed string, returns the epoch
            // instead of throwing.
            return new Date(0);
        }
    }

    public boolean isClosed() {
        // An empty dateClosed string means the message is still open.
        return dateClosed.length() > 0;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public void setDateClosed(Date dateClosed) {
        this.dateClosed = DATE_FORMAT.format(dateClosed);
    }
}
