/*
 * Builds the pipeline of each accepted socket channel: a KLV decoder and encoder over one shared
 * Hierarchy, then a KlvServerHandler.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.KlvServer;
import com.welvevia.net.codec.KlvMessageDecoder;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.hierarchy.Hierarchy;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;

public class KlvServerInitializer extends ChannelInitializer<SocketChannel> {

    Hierarchy hierarchy;
    KlvServer klvServer;

    public KlvServerInitializer(Hierarchy hierarchy,KlvServer klvServer) {
        this.hierarchy = hierarchy;
        this.klvServer = klvServer;
    }

    @Override public void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast("decoder",new KlvMessageDecoder(hierarchy));
        pipeline.addLast("encoder",new KlvMessageEncoder(hierarchy));
        // Each channel gets a fresh handler, since each handler holds its own context and actor;
        // the actor is made later, in channelActive.
        pipeline.addLast("handler",new KlvServerHandler(klvServer));
    }

}
