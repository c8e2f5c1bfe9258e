/*
 * Builds the pipeline for each new socket of McsClientLocal in the same way as for McsClient: a
 * KLV decoder and encoder sharing one Hierarchy, then an McsClientLocalHandler bound to the
 * McsClientLocal given here.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.McsClientLocal;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.Hierarchy;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;

public class McsClientLocalInitializer extends ChannelInitializer<SocketChannel> {

    Hierarchy hierarchy;
    McsClientLocal mcsClientLocal;

    public McsClientLocalInitializer(Hierarchy hierarchy,McsClientLocal mcsClientLocal) {
        this.hierarchy = hierarchy;
        this.mcsClientLocal = mcsClientLocal;
    }

    @Override public void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast("decoder",new KlvMessageDecoder(hierarchy));
        pipeline.addLast("encoder",new KlvMessageEncoder(hierarchy));
        // Last in line, so it gets messages after decoding and its writes go out through the
        // encoder.
        pipeline.addLast("handler",new McsClientLocalHandler(mcsClientLocal));
    }

}
