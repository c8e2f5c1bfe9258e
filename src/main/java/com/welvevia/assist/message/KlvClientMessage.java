package com.welvevia.assist.message;

import com.welvevia.net.klv.KlvMessage;

import java.net.InetAddress;

/**
 * Wraps a message that came in on the client side so the receiver knows which connection it came
 * from.
 */
public class KlvClientMessage {

    public  InetAddress local;      // local end of the connection
    public  InetAddress remote;     // remote end of the connection
    public  KlvMessage  klvMessage; // KlvMessage received on the connection

    public KlvClientMessage(InetAddress local,InetAddress remote,KlvMessage klvMessage) {
        this.local      = local;
        this.remote     = remote;
        this.klvMessage = klvMessage;
    }

}
