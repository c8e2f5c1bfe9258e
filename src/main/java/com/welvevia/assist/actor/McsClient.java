/*
 * Connects to the MCS socket address on its own thread at start and keeps that thread until the
 * connection closes or fails; the actor then stops itself. The handler arrives through setHandler,
 * and is volatile because it is written outside the actor and read by its message handlers.
 * KlvMessages are written through the handler, and tellParent relays messages to the parent.
 * postStop closes the connection.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.misc.McsClientHandler;
import com.welvevia.assist.misc.McsClientInitializer;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.util.Optional;

import org.reflections.Reflections;

public class McsClient extends Actor {
    Reflections reflections;
    InetSocketAddress mcs;
    volatile McsClientHandler handler;

    public McsClient(Reflections reflections, InetSocketAddress mcs) {
        this.reflections = reflections;
        this.mcs = mcs;
    }

    @Override
    @SubscribeDirected
    public void preStart() {
        super.preStart();

        // closeFuture().sync() blocks for the whole life of the connection, so it runs on a
        // separate thread rather than on the actor's.
        new Thread(() -> {
            EventLoopGroup workerGroup = new NioEventLoopGroup();
            try {
                new Bootstrap()
                        .group(workerGroup)
                        .channel(NioSocketChannel.class)
                        .option(ChannelOption.SO_KEEPALIVE, true)
                        .handler(new McsClientInitializer(new Hierarchy(reflections), this))
                        .connect(mcs)
                        .sync().channel().closeFuture().sync();
            } catch (Exception e) {
                error(e, "");
            } finally {
                // Whether the connection ended or failed, the group is shut down and the actor is
                // stopped, so a lost connection ends this client.
                workerGroup.shutdownGracefully();
                if (context() != null && self() != null) {
                    context().stop(self());
                }
            }
        }).start();
    }

    /**
     * A stopped client (its parent restarting) ends its connection, or the old connection would go
     * on passing messages to the parent beside the new client's.
     */
    @Override
    public void postStop() throws Exception {
        if (handler != null) handler.close();
        super.postStop();
    }

    public void tellParent(Object msg) {
        // When context() returns null, for example after the actor has stopped, the message is
        // dropped.
        Optional.ofNullable(context()).ifPresent(c -> c.parent().tell(msg, self()));
    }

    public void setHandler(McsClientHandler handler) {
        this.handler = handler;
    }

    /**
     * There is no handler until the connection is up; a message before then is dropped.
     */
    @SubscribeDirected
    public void onMessage(KlvMessage message) throws Exception {
        if (handler != null) handler.send(message);
    }
}
