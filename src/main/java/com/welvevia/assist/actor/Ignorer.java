package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.PongJC;

/**
 * Accepts every global PongJC message and does nothing with it.
 */
public class Ignorer extends Actor {
    @SubscribeGlobal
    public void onMessage(PongJC message) {}
}
