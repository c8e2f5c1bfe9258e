/*
 * Wraps one boolean carried as an 8-bit unsigned field. Its Gson hooks write it as a bare JSON
 * true or false and read it back the same way, instead of as an object with a value member.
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

public class Booleans implements JsonSerializer<Booleans>, JsonDeserializer<Booleans>
{
	@Unsigned(seq=1, bits=8)
	public boolean value;

	public Booleans () {

	}

	public Booleans (boolean value) {
		this.value = value;
	}

	/**
	 * Gives "true" or "false", the same text as the JSON form.
	 */
	public String toString () {
		return String.valueOf(value);
	}

	@Override
	public JsonElement serialize(Booleans src, Type typeOfSrc, JsonSerializationContext context)
	{
		return new JsonPrimitive(src.value);
	}

	@Override
	public Booleans deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
																								   JsonParseException
	{
		// getAsBoolean reads the primitive back into a new wrapper, the inverse of serialize.
		return new Booleans(json.getAsBoolean());
	}
}
