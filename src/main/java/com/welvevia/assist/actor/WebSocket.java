/*
 * Pushes JSON to a browser socket: a BrowserTick scheduled to repeat at start sends a tick
 * message, Json messages are forwarded, and each payload is LZ4-encoded before sending.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jetty.ActorWebSocket;
import com.welvevia.assist.message.BrowserTick;
import com.welvevia.assist.misc.Json;
import com.welvevia.assist.misc.Lz4;

import org.fusesource.jansi.Ansi;

public class WebSocket extends Actor {
  @SubscribeDirected
  public ActorWebSocket actorWebSocket;

  @Override
  public void preStart() {
    super.preStart();
    scheduleRepeatedly(5, new BrowserTick());
  }

  @SubscribeGlobal
  public void onMessage(BrowserTick message) {
        send(new Json("{ cmd: 'tick' }"));
  }

  @SubscribeDirected
  public void onMessage(Json message) {
    send(message);
  }

  private void send(Json json) {
    // Until actorWebSocket is set, each message is logged as not ready and dropped.
    if (actorWebSocket ==null) {
      info(Ansi.Color.RED, "*** not ready ***");
    }
    else {
      actorWebSocket.sendMessage(Lz4.encode(json));
    }
  }
}
