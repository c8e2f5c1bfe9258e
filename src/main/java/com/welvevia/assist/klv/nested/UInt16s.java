/*
 * Wraps an int declared as a 16-bit unsigned field so it can be used as a nested value. It also
 * serves as its own Gson serializer and deserializer, so in JSON the wrapper is a bare number. The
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

public class UInt16s implements JsonSerializer<UInt16s>, JsonDeserializer<UInt16s> {
    @Unsigned(seq = 1, bits = 16)
    public int value;

    public UInt16s() {
    }

    public UInt16s(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public JsonElement serialize(UInt16s src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes only the number, so value 513 becomes 513 and not an object with a value key.
        return new JsonPrimitive(src.value);
    }

    @Override
    public UInt16s deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The int from getAsInt is stored as given, with no check against the 16-bit width.
        return new UInt16s(json.getAsInt());
    }
}
