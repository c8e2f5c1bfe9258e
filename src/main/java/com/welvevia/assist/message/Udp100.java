/*
 * Message holding the sender as one InetSocketAddress, host and port together.
 */
package com.welvevia.assist.message;

import java.net.InetSocketAddress;

public class Udp100 {

    public InetSocketAddress sender;

    public Udp100(InetSocketAddress sender) {
        this.sender = sender;
    }

}
