/*
 * Runs a Netty TCP client that connects from the bound local address to the address in mcs, and
 * links that connection to the actor system. The connect and wait happen on their own thread,
 * started in preStart. KLV messages sent to the actor go out through the handler once one is set,
 * and tellParent passes objects to the parent actor. When the connection closes or fails, the
 * actor stops itself, which then closes the handler in postStop.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.misc.McsClientLocalHandler;
import com.welvevia.assist.misc.McsClientLocalInitializer;
import com.welvevia.net.hierarchy.Hierarchy;
import com.welvevia.net.klv.KlvMessage;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.util.Optional;

import org.reflections.Reflections;

public class McsClientLocal extends Actor {
    Reflections reflections;
    InetSocketAddress mcs;
    InetSocketAddress local;
    /**
     * Null until set; volatile because the actor's thread reads it while the connection runs on
     * another thread.
     */
    volatile McsClientLocalHandler handler;

    public McsClientLocal(Reflections reflections, InetSocketAddress mcs, InetSocketAddress local) {
        super();

        this.reflections = reflections;
        this.mcs = mcs;
        this.local = local;
    }

    @Override
    @SubscribeDirected
    public void preStart() {
        super.preStart();

        // The blocking connect and wait run off the actor's thread, so preStart returns and the
        // actor keeps taking messages.
        new Thread(() -> {
            EventLoopGroup workerGroup = new NioEventLoopGroup();
            try {
                Bootstrap bootstrap =
                        new Bootstrap()
                                .group(workerGroup)
                                .channel(NioSocketChannel.class)
                                .option(ChannelOption.SO_KEEPALIVE, true)
                                .handler(new McsClientLocalInitializer(new Hierarchy(reflections), this));
                // Binds to local before connecting; sync rethrows a failed connect, which lands in
                // the catch below.
                ChannelFuture f = bootstrap.connect(mcs, local).sync();
                f.channel().closeFuture().sync();
            } catch (Exception e) {
                error(e, "");
            } finally {
                // Runs whether the connection ended normally or failed, so a dead connection
                // always ends this actor.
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
        // Nothing is sent when context() gives null.
        Optional.ofNullable(context())
                .ifPresent(c -> c.parent().tell(msg, self()));
    }

    public void setHandler(McsClientLocalHandler handler) {
        this.handler = handler;
    }

    @SubscribeDirected
    public void onMessage(KlvMessage message) throws Exception {
        // There is no handler until the connection is up; a message before then is dropped.
        if (handler != null) handler.send(message);
    }
}
