/*
 * Actor that owns a Netty UDP channel. A port-number message binds it on the given address with
 * broadcast allowed and answers the sender with UdpServerReady. DatagramPacket messages are
 * written out, and UdpHandler, which is given this actor, passes received Udp100 messages up
 * through tellParent.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.message.Udp100;
import com.welvevia.assist.message.UdpServerReady;
import com.welvevia.assist.misc.UdpHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.util.ResourceLeakDetector;

import java.net.InetAddress;

public class UdpServer extends Actor {
  InetAddress bind;
  EventLoopGroup group;
  Channel channel;

  public UdpServer(InetAddress bind) {
    this.bind=bind;
  }

  @SubscribeDirected
  public void onMessage(Integer port) throws Exception {
    group=new NioEventLoopGroup();
    channel=new Bootstrap().group(group).channel(NioDatagramChannel.class).option(
        ChannelOption.SO_BROADCAST,
        true
    ).handler(new UdpHandler(this)).bind(bind, port).sync().channel();
    // The leak detection level is static, so it applies to the whole process, not just this
    // channel.
    ResourceLeakDetector.setLevel(ResourceLeakDetector.Level.PARANOID);
    info("listening on port[%s]", port);
    sender().tell(new UdpServerReady(port), self());
  }

  @Override
  public void postStop() throws Exception {
    group.shutdownGracefully();
    super.postStop();
  }

  @SubscribeDirected
  public void onMessage(DatagramPacket message) throws Exception {
    // sync blocks the actor until the write has completed.
    channel.writeAndFlush(message).sync();
  }

  public void tellParent(Udp100 udp100) {
    context().parent().tell(udp100, self());
  }
}
