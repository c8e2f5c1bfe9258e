/*
 * Wild command built either from incoming Json, or from a key plus a KlvMessage whose json is
 * stored under "data" beside "key".
 */
package com.welvevia.assist.jsoncommand;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.klv.KlvMessage;

public class WildJC extends JsonCommand {
    public WildJC(Json json) {
        super(json);
    }

    public WildJC(String key, KlvMessage message) {
        super(new Json().add("key", key).add("data", message.json()));
    }
}
