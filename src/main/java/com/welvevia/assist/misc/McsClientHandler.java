package com.welvevia.assist.misc;

import com.welvevia.assist.actor.McsClient;
import com.welvevia.assist.message.NotConnected;
import com.welvevia.net.klv.KlvMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class McsClientHandler extends SimpleChannelInboundHandler<KlvMessage> {

    McsClient mcsClient;

    ChannelHandlerContext ctx;

    public McsClientHandler(McsClient mcsClient) {
        this.mcsClient = mcsClient;
    }

    public void send(KlvMessage message) {
        ctx.writeAndFlush(message);
    }

    public void close() {
        if (ctx != null) ctx.close();
    }

    @Override protected void messageReceived(ChannelHandlerContext ctx,KlvMessage msg) throws Exception {
        // The raw message goes to the parent, with no connection addresses attached.
        mcsClient.tellParent(msg);
    }

    @Override public void channelActive(ChannelHandlerContext ctx) {
        // No Connected message is sent, unlike the other handlers; the context is stored for send,
        // then the handler registers itself with mcsClient, so the latest one takes over sends.
        this.ctx = ctx;
        mcsClient.setHandler(this);
    }

    @Override public void channelInactive(ChannelHandlerContext ctx) {
        mcsClient.tellParent(new NotConnected());
    }

}
