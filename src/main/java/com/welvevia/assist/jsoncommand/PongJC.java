/*
 * Wraps a "pong" command; ActorWebSocket also uses its class name as the naming template.
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;

public class PongJC extends JsonCommand {
    public PongJC(Json json) {
        super(json);
    }
}
