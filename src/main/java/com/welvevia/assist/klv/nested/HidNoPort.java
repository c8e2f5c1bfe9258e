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

public class HidNoPort implements JsonSerializer<HidNoPort>, JsonDeserializer<HidNoPort> {

	@Unsigned(seq = 1, bits = 8, bitBuffer = 32)
	public int a;

	@Unsigned(seq = 2, bits = 8, bitBuffer = 32)
	public int b;

	@Unsigned(seq = 3, bits = 8, bitBuffer = 32)
	public int c;

	@Unsigned(seq = 4, bits = 8, bitBuffer = 32)
	public int d;

	public HidNoPort() {
	}

	public HidNoPort(String hid) {
		// Text after the first colon is dropped; a string without a colon parses the same way.
		String[] pc = hid.split(":");
		// At least four dotted numbers are needed, or the indexing below throws
		// ArrayIndexOutOfBoundsException.
		String[] octets = pc[0].split("\\.");
		a = Integer.parseInt(octets[0]);
		b = Integer.parseInt(octets[1]);
		c = Integer.parseInt(octets[2]);
		d = Integer.parseInt(octets[3]);
	}

	@Override
	public JsonElement serialize (HidNoPort src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(String.format("%s.%s.%s.%s:%s", src.a, src.b, src.c, src.d, 0));
	}

	@Override
	public HidNoPort deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return new HidNoPort(json.getAsString());
	}

}
