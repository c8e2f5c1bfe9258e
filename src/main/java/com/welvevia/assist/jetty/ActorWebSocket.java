/*
 * Links one Jetty websocket session to its actor. Connect and close are announced by publishing
 * BrowserReady and BrowserGone with the actor as sender. Each incoming text frame is decoded into
 * a Json, turned into the matching command object by reflection, and published the same way.
 * Outbound text goes the other way through sendMessage, which relies on the session saved on
 * connect.
 */
package com.welvevia.assist.jetty;

import akka.actor.ActorContext;
import akka.actor.ActorRef;

import com.welvevia.actor.misc.IActor;
import com.welvevia.assist.jsoncommand.PongJC;
import com.welvevia.assist.message.BrowserGone;
import com.welvevia.assist.message.BrowserReady;
import com.welvevia.assist.misc.Json;
import com.welvevia.assist.misc.Lz4;
import com.google.common.base.CaseFormat;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.slf4j.LoggerFactory;

/**
 * Text messages above 1048576 bytes (1 MiB) are refused by Jetty and never reach onWebSocketText.
 */
@WebSocket(maxTextMessageSize = 1048576)
public class ActorWebSocket {
    IActor jetty;
    ActorRef webSocket;
    ActorContext context;
    Session session;

    public ActorWebSocket(IActor jetty,ActorRef webSocket) {
        this.jetty = jetty;
        this.webSocket = webSocket;
    }

    @OnWebSocketConnect
    public void onWebSocketConnect(Session session) {
        // Until this runs, session is null, so sendMessage has nothing to write to.
        this.session = session;
        jetty.publish(new BrowserReady(),webSocket);
    }

    @OnWebSocketMessage
    public void onWebSocketText(Session session, String message) {
        Json json = Lz4.decode(message);
        try {
            // the command name "some-cmd" maps to the class SomeCmdJC in the jsoncommand package
            Object msg = Class.forName(PongJC.class.getName().replace("Pong", CaseFormat.LOWER_HYPHEN.to(CaseFormat.UPPER_CAMEL,json.cmd()))).getConstructor(Json.class).newInstance(json);
            jetty.publish(msg, webSocket);
        } catch (Exception e) {
            // Any reflection failure, including an unknown command name, is rethrown unchecked
            // with the cmd value in the message.
            throw new RuntimeException(String.format("Can't create class for JSON command[%s]", json.cmd()), e);
        }
    }

    @OnWebSocketError
    public void onWebSocketError(Session session, Throwable exception) {
        LoggerFactory.getLogger(ActorWebSocket.class).error("webSocketError", exception);
    }

    @OnWebSocketClose
    public void onWebSocketClose(Session session, int statusCode, String reason) {
        session.close();
        jetty.publish(new BrowserGone(),webSocket);
    }

    public void sendMessage(String string) {
        try {
            // Any exception from sending is caught and dropped, so a caller never learns whether
            // the text arrived.
            session.getRemote().sendString(string);
        } catch (Exception ignore) {
        }
    }
}
