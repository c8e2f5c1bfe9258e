/*
 * Actor that opens a Netty TCP connection to the MCS address when it receives a port number, using
 * the bind address and an ephemeral local port. The initializer is given this actor, and
 * setHandler stores the handler through which each KlvMessage sent here is written. tellParent
 * relays messages to the parent with this actor as sender. postStop shuts down the event loop
 * group.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.misc.KlvClientHandler;
import com.welvevia.assist.misc.KlvClientInitializer;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.reflections.Reflections;

public class KlvClient extends Actor {
    Reflections reflections;
    InetAddress mcs;
    InetAddress bind;
    KlvClientHandler handler;
    EventLoopGroup workerGroup;
    Channel channel;

    public KlvClient(Reflections reflections, InetAddress mcs, InetAddress bind) {
        this.reflections = reflections;
        this.mcs = mcs;
        this.bind = bind;
    }

    @SubscribeDirected
    public void onMessage(Integer port) throws Exception {
        // Each port message opens another connection and replaces workerGroup and channel, so
        // postStop shuts down only the latest group.
        workerGroup = new NioEventLoopGroup();
        // sync() blocks this actor until the connection is made, and a failed connect throws out
        // of the handler.
        channel = new Bootstrap()
                .group(workerGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new KlvClientInitializer(new Hierarchy(reflections), this))
                .localAddress(bind, 0) // ephemeral port
                .connect(new InetSocketAddress(mcs, port))
                .sync().channel();
        info("connected to port[%s]", port);
    }

    @Override
    public void postStop() throws Exception {
        if (workerGroup != null) workerGroup.shutdownGracefully();
        super.postStop();
    }

    public void setHandler(KlvClientHandler handler) {
        this.handler = handler;
    }

    public void tellParent(Object msg) {
        context().parent().tell(msg, self());
    }

    @SubscribeDirected
    public void onMessage(KlvMessage message) throws Exception {
        // handler stays null until setHandler is called, so a message arriving before then throws
        // NullPointerException.
        handler.send(message);
    }
}
