/*
 * Wraps an int declared as an 8-bit unsigned field so it can be used as a nested value. It also
 * acts as its own Gson serializer and deserializer, so in JSON the wrapper is a bare number. The
 * no-argument constructor leaves value at 0.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Unsigned;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UInt8s implements JsonSerializer<UInt8s>, JsonDeserializer<UInt8s> {
    @Unsigned(seq = 1, bits = 8)
    public int value;

    public UInt8s() {
    }

    public UInt8s(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public JsonElement serialize(UInt8s src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes only the number, so value 7 becomes 7 and not an object with a value key.
        return new JsonPrimitive(src.value);
    }

    @Override
    public UInt8s deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The int is stored as read, with no check against the 8-bit width.
        return new UInt8s(json.getAsInt());
    }
}
