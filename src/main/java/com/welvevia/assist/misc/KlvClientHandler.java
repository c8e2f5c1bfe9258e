/*
 * Netty handler linking one channel to a KlvClient actor. The constructor registers the handler
 * through setHandler. channelActive stores the context and reports Connected with the remote
 * address and port. Each decoded KlvMessage goes up wrapped with the local and remote addresses,
 * and channelInactive reports NotConnected.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.KlvClient;
import com.welvevia.assist.message.Connected;
import com.welvevia.assist.message.KlvClientMessage;
import com.welvevia.assist.message.NotConnected;
import com.welvevia.net.klv.KlvMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;

public class KlvClientHandler extends SimpleChannelInboundHandler<KlvMessage> {

    KlvClient klvClient;

    ChannelHandlerContext ctx;

    public KlvClientHandler(KlvClient klvClient) {
        this.klvClient = klvClient;
        klvClient.setHandler(this);
    }

    public void send(KlvMessage message) {
        // ctx is set only in channelActive, so send must follow it.
        ctx.writeAndFlush(message);
    }

    @Override protected void messageReceived(ChannelHandlerContext ctx,KlvMessage msg) throws Exception {
        // Only the InetAddress part of each socket address is kept; the ports are dropped.
        klvClient.tellParent(new KlvClientMessage(((InetSocketAddress)ctx.channel().localAddress()).getAddress(),((InetSocketAddress)ctx.channel().remoteAddress()).getAddress(),msg));
    }

    @Override public void channelActive(ChannelHandlerContext ctx) {
        InetSocketAddress remoteAddress = (InetSocketAddress)ctx.channel().remoteAddress();
        int remotePort = remoteAddress.getPort();
        this.ctx       = ctx;
        klvClient.tellParent(new Connected(remoteAddress.getAddress(),remotePort));
    }

    @Override public void channelInactive(ChannelHandlerContext ctx) {
        klvClient.tellParent(new NotConnected());
    }

}
