/*
 * Links one socket to McsClientLocal. Once the channel is active, it keeps the context and
 * registers itself. After that it passes every decoded KlvMessage up through tellParent, writes
 * and flushes whatever send is given, and reports a lost connection as NotConnected.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.McsClientLocal;
import com.welvevia.assist.message.NotConnected;
import com.welvevia.net.klv.KlvMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * McsClientHandler's twin for McsClientLocal.
 */
public class McsClientLocalHandler extends SimpleChannelInboundHandler<KlvMessage> {

    McsClientLocal mcsClientLocal;

    ChannelHandlerContext ctx;

    public McsClientLocalHandler(McsClientLocal mcsClientLocal) {
        this.mcsClientLocal = mcsClientLocal;
    }

    public void send(KlvMessage message) {
        ctx.writeAndFlush(message);
    }

    public void close() {
        if (ctx != null) ctx.close();
    }

    @Override protected void messageReceived(ChannelHandlerContext ctx,KlvMessage msg) throws Exception {
        mcsClientLocal.tellParent(msg);
    }

    @Override public void channelActive(ChannelHandlerContext ctx) {
        // Set before setHandler, so by the time McsClientLocal holds this handler, send has a
        // context to write to.
        this.ctx = ctx;
        mcsClientLocal.setHandler(this);
    }

    @Override public void channelInactive(ChannelHandlerContext ctx) {
        mcsClientLocal.tellParent(new NotConnected());
    }

}
