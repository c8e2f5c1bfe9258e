/*
 * Actor that starts a Netty KLV server on its bind address when it receives a port number. Once
 * bound, it replies KlvServerReady to the sender. The initializer is given this actor, and
 * tellParent relays messages to the parent with a chosen sender. postStop shuts down both event
 * loop groups.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.message.KlvServerReady;
import com.welvevia.assist.misc.KlvServerInitializer;
import com.welvevia.net.hierarchy.Hierarchy;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;

import org.reflections.Reflections;

public class KlvServer extends Actor {
    Reflections reflections;
    InetAddress bind;
    EventLoopGroup bossGroup;
    EventLoopGroup workerGroup;
    Channel channel;

    public KlvServer(Reflections reflections, InetAddress bind) {
        this.reflections = reflections;
        this.bind = bind;
    }

    @SubscribeDirected
    public void onMessage(Integer port) throws Exception {
        bossGroup = new NioEventLoopGroup();
        workerGroup = new NioEventLoopGroup();
        // sync() blocks until the bind completes; if the bind fails it throws, and KlvServerReady
        // is never sent.
        channel = new ServerBootstrap()
                .group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new KlvServerInitializer(new Hierarchy(reflections), this))
                .bind(bind, port)
                .sync().channel();
        info("listening on port[%s]", port);
        sender().tell(new KlvServerReady(bind, port), self());
    }

    @Override
    public void postStop() throws Exception {
        // Both groups stay null until a port message arrives, hence the checks.
        if (bossGroup != null) bossGroup.shutdownGracefully();
        if (workerGroup != null) workerGroup.shutdownGracefully();
        super.postStop();
    }

    /**
     * Keeps the given sender, so the parent's replies go to that sender rather than to this actor.
     */
    public void tellParent(Object msg, ActorRef sender) {
        context().parent().tell(msg, sender);
    }
}
