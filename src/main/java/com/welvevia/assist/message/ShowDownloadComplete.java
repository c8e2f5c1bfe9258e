package com.welvevia.assist.message;

/**
 * Marker message with no payload: a show export has been downloaded.
 */
public class ShowDownloadComplete {
    /**
     * Carries nothing; the type alone is the message.
     */
    public ShowDownloadComplete() {
    }
}
