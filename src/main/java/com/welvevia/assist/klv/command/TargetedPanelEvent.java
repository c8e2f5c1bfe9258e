/*
 * Command keyed 0x13A that sends a panel event to a given path. It is also a Gson JsonDeserializer
 * that builds such commands from JSON, picking the event class by name from the JSON key.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.panelevent.ControlPress;
import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Message;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.klv.KlvCommand;
import com.welvevia.net.klv.KlvMessage;
import com.welvevia.net.klv.KlvPanelEvent;
import com.google.common.base.CaseFormat;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Key(0x13A)
public class TargetedPanelEvent extends KlvCommand implements JsonDeserializer<TargetedPanelEvent> {
    @Nested(seq = 1)
    PathId     path;

    /**
     * Declared as any KlvMessage, though the only constructor that sets it takes a KlvPanelEvent.
     */
    @Message(seq = 2)
    KlvMessage event;

    public TargetedPanelEvent() {
    }

    public TargetedPanelEvent(PathId path, KlvPanelEvent event) {
        this.path = path;
        this.event = event;
    }

    @Override
    public TargetedPanelEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jo = json.getAsJsonObject();
        try {
            // The event class lives beside ControlPress and is named after the "key" value in upper camel case
            return new TargetedPanelEvent(
                    new PathId(jo.get("path").getAsString()),
                    (KlvPanelEvent) new Json(jo.get("event")).toObject(Class.forName(ControlPress.class.getName().replace("ControlPress", CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, jo.get("key").getAsString())))));
        } catch (Exception e) {
            // Any failure inside the try, such as an unknown class or a failed cast, is rethrown
            // as a RuntimeException naming the key and path.
            throw new RuntimeException(String.format("targeted panel event: type[%s] path[%s]", jo.get("key").getAsString(), jo.get("path").getAsString()));
        }
    }
}
