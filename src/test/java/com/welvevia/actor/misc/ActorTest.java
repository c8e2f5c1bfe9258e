/*
 * Starts forty Listener actors, sends each a directed Integer and waits until each has handled it.
 * A Publisher then republishes one String to every global String subscriber, and the lines the
 * listeners add to a shared queue show who heard it and with which stored value. Stopping one
 * listener must then remove it from Actor's static map of subscribers by message class, while the
 * others stay in it.
 */
package com.welvevia.actor.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Identify;
import akka.actor.Props;
import akka.pattern.Patterns;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import scala.concurrent.Await;
import scala.concurrent.duration.Duration;

/**
 * The actor framework that Assist's actors run on: global subscriptions and annotated members.
 */
class ActorTest {
    /**
     * Shared by every Listener across actor threads; a LinkedBlockingQueue lets the test wait on
     * it with a timeout.
     */
    static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    // annotated members that are private, as a subclass in another package may declare them
    static class Listener extends Actor {
        @SubscribeDirected
        private Integer last;

        @SubscribeGlobal
        private void onMessage(String message) {
            received.add(self().path().name() + " " + message + " " + last);
        }
    }

    static class Publisher extends Actor {
        @SubscribeDirected
        public void onMessage(String message) {
            publish(message);
        }
    }

    @Test
    void globalSubscribersStartingTogetherAreAllToldAndAStoppedOneIsForgotten() throws Exception {
        ActorSystem system = ActorSystem.create("welvevia");
        List<ActorRef> listeners = IntStream.range(0, 40)
                .mapToObj(i -> system.actorOf(Props.create(Listener.class), "listener-" + i))
                .collect(Collectors.toList());
        for (ActorRef listener : listeners) {
            listener.tell(7, ActorRef.noSender());
            // Identify is answered only after the 7 ahead of it in the mailbox has been handled,
            // so every listener has last set to 7 before the publish.
            Await.result(Patterns.ask(listener, new Identify(0), 5000), Duration.create(5, TimeUnit.SECONDS));
        }
        system.actorOf(Props.create(Publisher.class), "publisher").tell("hello", ActorRef.noSender());
        Set<String> lines = new TreeSet<>();
        // Stops at forty lines or after five seconds with no new line. The TreeSet drops
        // duplicates, so a listener told twice still counts only once.
        for (String line; lines.size() < listeners.size() && (line = received.poll(5, TimeUnit.SECONDS)) != null; )
            lines.add(line);
        assertEquals(listeners.size(), lines.size(), lines.toString());
        assertTrue(lines.contains("listener-0 hello 7"), lines.toString());

        // gracefulStop completes once the actor has terminated, so the map is checked only after
        // its stop has run.
        Await.result(Patterns.gracefulStop(listeners.get(0), Duration.create(5, TimeUnit.SECONDS)), Duration.create(6, TimeUnit.SECONDS));
        assertFalse(Actor.actorRefsByMessageClass.get(String.class).contains(listeners.get(0)));
        assertTrue(Actor.actorRefsByMessageClass.get(String.class).contains(listeners.get(1)));
        system.terminate();
    }
}
