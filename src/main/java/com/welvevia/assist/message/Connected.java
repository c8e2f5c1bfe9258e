/*
 * Address and port of a new connection; the server handler sends its local port.
 */
package com.welvevia.assist.message;

import java.net.InetAddress;

public class Connected {

    public InetAddress address;
    public int port;

    public Connected(InetAddress address,int port) {
        this.address = address;
        this.port = port;
    }

}
