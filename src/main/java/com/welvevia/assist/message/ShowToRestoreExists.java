/*
 * Message carrying a single name string, set through the constructor.
 */
package com.welvevia.assist.message;

public class ShowToRestoreExists {

    public String name;

    public ShowToRestoreExists(String name) {
        this.name = name;
    }

}
