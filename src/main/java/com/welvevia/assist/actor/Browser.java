/*
 * Keeps the set of actors that sent BrowserReady and relays every Json message to each of them.
 * BrowserGone removes its sender from the set and stops it.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.message.BrowserGone;
import com.welvevia.assist.message.BrowserReady;
import com.welvevia.assist.misc.Json;

import java.util.HashSet;
import java.util.Set;

public class Browser extends Actor {
    Set<ActorRef> browsers = new HashSet<>();

    @SubscribeGlobal
    public void onMessage(BrowserReady message) {
        // A set, so a repeated BrowserReady from the same actor still gives one copy of each Json.
        browsers.add(sender());
    }

    @SubscribeGlobal
    public void onMessage(BrowserGone message) {
        browsers.remove(sender());
        context().stop(sender());
    }

    @SubscribeGlobal
    public void onMessage(Json json) {
        for (ActorRef browser : browsers) {
            browser.tell(json, self());
        }
    }
}
