/*
 * Wraps one Fader.Format value so Gson writes it as the bare enum constant name and reads it back
 * through valueOf.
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

public class Formats implements JsonSerializer<Formats>, JsonDeserializer<Formats> {

	@Unsigned(seq = 1, bits = 32)
	public Fader.Format format;

	public Formats () {
	}

	public Formats (Fader.Format format) {
		this.format = format;
	}

	@Override
	public JsonElement serialize (Formats src, Type typeOfSrc, JsonSerializationContext context) {
		// A null format throws NullPointerException here, because name() is called on it directly.
		return new JsonPrimitive(src.format.name());
	}

	@Override
	public Formats deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// valueOf needs the exact, case-sensitive constant name; any other string throws
		// IllegalArgumentException.
		return new Formats(Fader.Format.valueOf(json.getAsString()));
	}

}
