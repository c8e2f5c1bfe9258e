/*
 * Wraps one string so it can sit in annotated lists. The class also acts as its own Gson adapter,
 * writing the wrapper as a bare JSON string and building a new wrapper from a JSON string on read.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class Strings implements JsonSerializer<Strings>, JsonDeserializer<Strings> {
        public Strings(){

        }
        public Strings(String str) {
            this.value = str;
        }
        @AdvString(seq = 1)
        public String value;

    @Override
    public String toString(){
        // Concatenating with an empty string turns a null value into the text null instead of
        // throwing.
        return "" + value;
    }

    /**
     * Reads only src, not this, so a single instance can serve as the adapter for every Strings
     * value.
     */
    @Override
    public JsonElement serialize(Strings src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

    @Override
    public Strings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Strings(json.getAsString());
    }
}
