/*
 * Message whose sole field is a command string preset to browserReady.
 */
package com.welvevia.assist.message;

public class BrowserReady {

    String command = "browserReady";

    public BrowserReady() {
    }

}
