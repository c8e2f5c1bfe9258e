/*
 * Message naming a KlvMessage subclass as a Class object, not an instance.
 */
package com.welvevia.assist.message;

import com.welvevia.net.klv.KlvMessage;

public class Intercept {

    public Class<? extends KlvMessage> klvMessage;

    public Intercept(Class<? extends KlvMessage> klvMessage) {
        this.klvMessage = klvMessage;
    }

}
