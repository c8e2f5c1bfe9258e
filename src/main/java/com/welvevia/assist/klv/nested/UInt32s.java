/*
 * Wraps an int declared as a 32-bit unsigned field so it can be used as a nested value. It acts as
 * its own Gson serializer and deserializer, so in JSON the wrapper is a plain number.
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

public class UInt32s implements JsonSerializer<UInt32s>, JsonDeserializer<UInt32s> {
    @Unsigned(seq = 1, bits = 32)
    public int value;

    public UInt32s() {
    }

    public UInt32s(int value) {
        this.value = value;
    }

    @Override
    public JsonElement serialize(UInt32s src, Type typeOfSrc, JsonSerializationContext context) {
        // Emits just the number, for example 70000, with no surrounding object.
        return new JsonPrimitive(src.value);
    }

    @Override
    public UInt32s deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Builds a new wrapper from the JSON number read by getAsInt.
        return new UInt32s(json.getAsInt());
    }
}
