/*
 * Holds four address octets, read from and written as "w.x.y.z:port" text for Gson in reverse
 * field order: the first dotted number goes into d and the last into a, and output prints d, c, b,
 * a. A string therefore reads back the same apart from its port, which is ignored on input and
 * always written as 0.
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

public class HidBackwards implements JsonSerializer<HidBackwards>, JsonDeserializer<HidBackwards> {

	@Unsigned(seq = 1, bits = 8, bitBuffer = 32)
	public int a;

	@Unsigned(seq = 2, bits = 8, bitBuffer = 32)
	public int b;

	@Unsigned(seq = 3, bits = 8, bitBuffer = 32)
	public int c;

	@Unsigned(seq = 4, bits = 8, bitBuffer = 32)
	public int d;

	public HidBackwards() {
	}

	public HidBackwards(String hid) {
		// Only the text before the first colon is used, so a string without a port also parses.
		String[] pc = hid.split(":");
		// At least four dotted numbers are needed; fewer throw ArrayIndexOutOfBoundsException, and
		// a non-numeric part throws NumberFormatException.
		String[] octets = pc[0].split("\\.");
		d = Integer.parseInt(octets[0]);
		c = Integer.parseInt(octets[1]);
		b = Integer.parseInt(octets[2]);
		a = Integer.parseInt(octets[3]);
	}

	@Override
	public JsonElement serialize (HidBackwards src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(String.format("%s.%s.%s.%s:%s", src.d, src.c, src.b, src.a, 0));
	}

	@Override
	public HidBackwards deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return new HidBackwards(json.getAsString());
	}

}
