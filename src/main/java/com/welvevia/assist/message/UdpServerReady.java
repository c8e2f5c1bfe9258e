/*
 * Message whose only content is a port number given to the constructor.
 */
package com.welvevia.assist.message;

public class UdpServerReady {

    public int port;

    public UdpServerReady(int port) {
        this.port = port;
    }

}
