package com.welvevia.assist.jetty;

import akka.actor.ActorRef;

import com.welvevia.actor.misc.IActor;
import com.welvevia.assist.actor.WebSocket;

import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

public class ActorWebSockServlet extends WebSocketServlet {
    IActor jetty;
    int incarnation;

    public ActorWebSockServlet(IActor jetty) {
        this.jetty = jetty;
    }

    @Override
    public void configure(WebSocketServletFactory factory) {
        factory.setCreator((req,resp) -> {
            ActorRef webSocket = jetty.createActor(WebSocket.class, String.format("websocket-%s", ++incarnation));
            ActorWebSocket actorWebSocket = new ActorWebSocket(jetty,webSocket);
            webSocket.tell(actorWebSocket,ActorRef.noSender());
            return actorWebSocket;
        });
    }
}
