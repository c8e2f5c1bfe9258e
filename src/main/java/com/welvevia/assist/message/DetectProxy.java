/*
 * Fieldless message; an instance carries no data beyond its type.
 */
package com.welvevia.assist.message;

public class DetectProxy {

    public DetectProxy() {
    }

}
