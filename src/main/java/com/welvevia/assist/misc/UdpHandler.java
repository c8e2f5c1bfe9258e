/*
 * Receives datagrams and passes each one that qualifies to UdpServer as a Udp100 carrying the
 * sender's address.
 */
package com.welvevia.assist.misc;

import com.welvevia.assist.actor.UdpServer;
import com.welvevia.assist.message.Udp100;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

public class UdpHandler extends SimpleChannelInboundHandler<DatagramPacket> {

    UdpServer udpServer;

    public UdpHandler(UdpServer udpServer) {
        this.udpServer = udpServer;
    }

    /**
     * getByte at readerIndex peeks without moving the reader, and the isReadable check keeps an
     * empty datagram from being read at all.
     */
    @Override protected void messageReceived(ChannelHandlerContext ctx,DatagramPacket packet) throws Exception {
        // Only a datagram whose first byte is 100 is answered; any other is dropped.
        if (packet.content().isReadable() && packet.content().getByte(packet.content().readerIndex()) == 100) {
            udpServer.tellParent(new Udp100(packet.sender()));
        }
    }

}
