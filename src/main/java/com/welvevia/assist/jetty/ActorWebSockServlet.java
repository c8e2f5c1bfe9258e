/*
 * Hooks websocket creation into Jetty: for each upgrade request the factory creator makes a fresh
 * WebSocket actor through the shared IActor, wraps it in an ActorWebSocket, and hands that wrapper
 * to the actor before returning it to Jetty.
 */
package com.welvevia.assist.jetty;

import akka.actor.ActorRef;

import com.welvevia.actor.misc.IActor;
import com.welvevia.assist.actor.WebSocket;

import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

public class ActorWebSockServlet extends WebSocketServlet {
    IActor jetty;
    /**
     * Shared by all upgrade requests so actor names stay distinct even when requests race; the
     * first socket is websocket-1, the next websocket-2.
     */
    AtomicInteger incarnation = new AtomicInteger();

    public ActorWebSockServlet(IActor jetty) {
        this.jetty = jetty;
    }

    @Override
    public void configure(WebSocketServletFactory factory) {
        factory.setCreator((req,resp) -> {
            ActorRef webSocket = jetty.createActor(WebSocket.class, String.format("websocket-%s", incarnation.incrementAndGet()));
            ActorWebSocket actorWebSocket = new ActorWebSocket(jetty,webSocket);
            // The wrapper is sent to the actor with no sender, so the actor gets the handle it
            // needs to write back through sendMessage.
            webSocket.tell(actorWebSocket,ActorRef.noSender());
            return actorWebSocket;
        });
    }
}
