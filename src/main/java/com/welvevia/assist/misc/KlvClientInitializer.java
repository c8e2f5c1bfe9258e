/*
 * Builds the pipeline of each new client socket channel: a KLV decoder and encoder over one shared
 * Hierarchy, then a KlvClientHandler.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.KlvClient;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.Hierarchy;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;

public class KlvClientInitializer extends ChannelInitializer<SocketChannel> {

    Hierarchy hierarchy;
    KlvClient klvClient;

    public KlvClientInitializer(Hierarchy hierarchy,KlvClient klvClient) {
        this.hierarchy = hierarchy;
        this.klvClient = klvClient;
    }

    @Override public void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast("decoder",new KlvMessageDecoder(hierarchy));
        pipeline.addLast("encoder",new KlvMessageEncoder(hierarchy));
        // Placed last in the pipeline, the handler gets decoded KlvMessage objects; a new one is
        // made per channel and registers itself with klvClient when built.
        pipeline.addLast("handler",new KlvClientHandler(klvClient));
    }

}
