/*
 * Netty handler for one accepted KLV connection, paired with its own KlvServerConnection actor.
 * channelActive stores the context, creates that actor, passes it this handler and reports
 * Connected with the remote address and local port. Received messages and NotConnected then go to
 * the parent with the actor as sender.
 */
package com.welvevia.assist.misc;

import akka.actor.ActorRef;

import com.welvevia.assist.actor.KlvServer;
import com.welvevia.assist.actor.KlvServerConnection;
import com.welvevia.assist.message.Connected;
import com.welvevia.assist.message.KlvServerMessage;
import com.welvevia.assist.message.NotConnected;
import com.welvevia.net.klv.KlvMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class KlvServerHandler extends SimpleChannelInboundHandler<KlvMessage> {

    /**
     * Static, so every handler shares it; each connection takes the next value, keeping actor
     * names distinct across repeat connections.
     */
    static AtomicInteger incarnation = new AtomicInteger(0);

    KlvServer klvServer;

    ActorRef mcsConnection;

    ChannelHandlerContext ctx;

    public KlvServerHandler(KlvServer klvServer) {
        this.klvServer = klvServer;
    }

    public void send(KlvMessage message) {
        ctx.writeAndFlush(message);
    }

    @Override protected void messageReceived(ChannelHandlerContext ctx,KlvMessage msg) throws Exception {
        klvServer.tellParent(new KlvServerMessage(((InetSocketAddress)ctx.channel().localAddress()).getAddress(),((InetSocketAddress)ctx.channel().remoteAddress()).getAddress(),msg),mcsConnection);
    }

    @Override public void channelActive(ChannelHandlerContext ctx) {
        InetAddress remoteAddress = ((InetSocketAddress)ctx.channel().remoteAddress()).getAddress();
        int localPort = ((InetSocketAddress)ctx.channel().localAddress()).getPort();
        this.ctx = ctx;
        // Example: remote host H on local port 9000, as the third connection, gives
        // klv-server-connection-H-9000-3.
        mcsConnection = klvServer.createActor(KlvServerConnection.class,String.format("klv-server-connection-%s-%s-%s",remoteAddress.getHostAddress(),localPort,incarnation.incrementAndGet()));
        // The actor receives this handler as a message with no sender.
        mcsConnection.tell(this,ActorRef.noSender());
        klvServer.tellParent(new Connected(remoteAddress,localPort),mcsConnection);
    }

    @Override public void channelInactive(ChannelHandlerContext ctx) {
        klvServer.tellParent(new NotConnected(),mcsConnection);
    }

}
