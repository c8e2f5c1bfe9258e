package com.welvevia.assist.message;

import com.welvevia.net.klv.KlvMessage;

import java.net.InetAddress;

/**
 * Server-side counterpart of KlvClientMessage with the same three fields.
 */
public class KlvServerMessage {

    public  InetAddress local;      // local end of the connection
    public  InetAddress remote;     // remote end of the connection
    public  KlvMessage  klvMessage; // KlvMessage received on the connection

    public KlvServerMessage(InetAddress local,InetAddress remote,KlvMessage klvMessage) {
        this.local      = local;
        this.remote     = remote;
        this.klvMessage = klvMessage;
    }

}
