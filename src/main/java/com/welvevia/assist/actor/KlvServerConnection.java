/*
 * Writes each KlvMessage sent to it through its public handler field, which is set from outside; a
 * message arriving before the field is set throws NullPointerException.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.misc.KlvServerHandler;
import com.welvevia.net.klv.KlvMessage;

public class KlvServerConnection extends Actor {
    @SubscribeDirected
    public KlvServerHandler handler;

    @SubscribeDirected
    public void onMessage(KlvMessage message) throws Exception {
        handler.send(message);
    }
}
