/*
 * Identifies a desk control by feature, control and index packed into one 32-bit buffer. Dotted
 * text such as "5.3.1" is its JSON form. The feature number can be taken from the Key annotation
 * on a KlvMessage class.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvMessage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DeskControlId implements JsonSerializer<DeskControlId>, JsonDeserializer<DeskControlId>
{
	/**
	 * The widths 12, 12 and 8 fill the 32-bit buffer exactly, so feature and control range from 0
	 * to 4095 and index from 0 to 255.
	 */
	@Unsigned(seq=1, bits=12, bitBuffer=32)
	public int feature;

	@Unsigned(seq=2, bits=12, bitBuffer=32)
	public int control;

	@Unsigned(seq=3, bits=8, bitBuffer=32)
	public int index;

	public DeskControlId () {

	}

	public DeskControlId (Class<? extends KlvMessage> feature, int control, int index) {
		this.feature = key(feature);
		this.control = control;
		this.index = index;
	}

	public DeskControlId (String value) {
		// split takes a regex, so the dot is escaped. Fewer than three parts throws
		// ArrayIndexOutOfBoundsException, and non-numeric parts make parseInt throw.
		String[] token = value.split("\\.");
		this.feature = Integer.parseInt(token[0]);
		this.control = Integer.parseInt(token[1]);
		this.index = Integer.parseInt(token[2]);
	}

	private static int key (Class<? extends KlvMessage> clazz) {
		// getAnnotation returns null when the class has no Key, and then key.value() throws
		// NullPointerException.
		Key key = clazz.getAnnotation(Key.class);
		return key.value();
	}

    @Override
    public JsonElement serialize(DeskControlId src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the same feature.control.index order that the String constructor parses, so values
        // round-trip.
        return new JsonPrimitive(String.format("%s.%s.%s", src.feature, src.control, src.index));
    }

    @Override
    public DeskControlId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new DeskControlId(json.getAsString());
    }
}
