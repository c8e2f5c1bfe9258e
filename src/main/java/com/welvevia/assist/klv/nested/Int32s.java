/*
 * Wraps one signed 32-bit value in a long and has Gson write it as a bare JSON number.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Signed;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class Int32s implements JsonSerializer<Int32s>, JsonDeserializer<Int32s> {

	@Signed(seq = 1, bits = 32)
	public long value;

	public Int32s () {
	}

	public Int32s (long value) {
		this.value = value;
	}

	@Override
	public JsonElement serialize (Int32s src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.value);
	}

	@Override
	public Int32s deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// The JSON value is read as an int and widened to long, so a deserialised value always
		// lies in the signed 32-bit range.
		return new Int32s(json.getAsInt());
	}

}
