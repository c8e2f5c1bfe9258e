/*
 * Empty message that the handlers send when a channel goes inactive.
 */
package com.welvevia.assist.message;

public class NotConnected {

    public NotConnected() {
    }

}
