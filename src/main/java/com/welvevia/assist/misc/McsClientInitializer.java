/*
 * Builds the pipeline for each new MCS socket: a KLV decoder and encoder that share one Hierarchy,
 * then an McsClientHandler bound to the McsClient given here.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.McsClient;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.Hierarchy;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;

public class McsClientInitializer extends ChannelInitializer<SocketChannel> {

    Hierarchy hierarchy;
    McsClient mcsClient;

    public McsClientInitializer(Hierarchy hierarchy,McsClient mcsClient) {
        this.hierarchy = hierarchy;
        this.mcsClient = mcsClient;
    }

    @Override public void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast("decoder",new KlvMessageDecoder(hierarchy));
        pipeline.addLast("encoder",new KlvMessageEncoder(hierarchy));
        // Added last, so inbound messages reach it already decoded, and its writes go back out
        // through the encoder.
        pipeline.addLast("handler",new McsClientHandler(mcsClient));
    }

}
