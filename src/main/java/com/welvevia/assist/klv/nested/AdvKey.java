/*
 * Packs a typed key into one 32-bit int and converts it to and from colon-separated text, which
 * the Gson hooks use as its JSON form. The top bits hold the AdvKeyType ordinal. D, F, P, FS and
 * PNL keys then carry feature, data and index fields, while PE and C keys carry a version plus an
 * event or command number. Each accessor decodes its field from raw and throws if the key's type
 * lacks that field.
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
import java.util.EnumSet;

import static com.welvevia.assist.klv.nested.AdvKey.AdvKeyType.*;

public class AdvKey implements JsonSerializer<AdvKey>, JsonDeserializer<AdvKey>
{
	public enum AdvKeyType {
		D, PE, F, P, FS, C, PNL
	}

	/**
	 * Layout: type ordinal from bit 27 up, then either feature in bits 18–26, data in 11–17 and
	 * index in 0–10, or version in bits 22–26 and command/event in bits 0–21.
	 */
	@Unsigned(seq=1, bits=32)
	public int raw;

	public AdvKey () {

	}

	public AdvKey (int raw) {
		this.raw = raw;
	}

	public AdvKey (String string) {
		String[] token = string.split(":");
		// valueOf throws IllegalArgumentException for an unknown type name, and text with too few
		// parts throws ArrayIndexOutOfBoundsException.
		AdvKeyType type = AdvKeyType.valueOf(token[0]);

		// Parts are added without masking, so each must fit its width: feature up to 511, data up
		// to 127, index up to 2047. Example: "F:3:2:5" gives 2<<27 + 3<<18 + 2<<11 + 5 =
		// 269225989.
		if (EnumSet.of(D, F, P, FS, PNL).contains(type))
			raw = (type.ordinal() << 27) +
				  (Integer.parseInt(token[1]) << 18) +
				  (Integer.parseInt(token[2]) << 11) +
				  (Integer.parseInt(token[3]));
		else
			// "type:command-or-event:version", as written by toString()
			raw = (type.ordinal() << 27) +
				  (Integer.parseInt(token[2]) << 22) +
				  (Integer.parseInt(token[1]));
	}

	public AdvKeyType type () {
		// Arithmetic shift, so a raw whose top bits are not an ordinal from 0 to 6, such as a
		// negative value, makes the array lookup throw.
		return AdvKeyType.values()[raw >> 27];
	}

	public int feature () {
		AdvKeyType type = type();

		if (EnumSet.of(D, F, P, FS, PNL).contains(type)) {
			return (raw >> 18) & 0x1FF;
		}
		else throw new RuntimeException("incorrect advKeyType");
	}

	public int data () {
		AdvKeyType type = type();

		if (EnumSet.of(D, F, P, FS, PNL).contains(type)) {
			return (raw >> 11) & 0x7F;
		}
		else throw new RuntimeException("incorrect advKeyType");
	}

	public int index () {
		AdvKeyType type = type();

		if (EnumSet.of(D, F, P, FS, PNL).contains(type)) {
			return raw & 0x7FF;
		}
		else throw new RuntimeException("incorrect advKeyType");
	}

	public int version () {
		AdvKeyType type = type();

		if (EnumSet.of(PE, C).contains(type)) {
			return (raw >> 22) & 0x1F;
		}
		else throw new RuntimeException("incorrect advKeyType");
	}

	public int command () {
		AdvKeyType type = type();

		// Command and event share bits 0–21, so only the type tells which of the two accessors is
		// valid.
		if (type == C)
			return raw & 0x3FFFFF;
		else throw new RuntimeException("incorrect advKeyType");
	}

	public int event () {
		AdvKeyType type = type();

		if (type == PE)
			return raw & 0x3FFFFF;
		else throw new RuntimeException("incorrect advKeyType");
	}

	public String toString () {
		AdvKeyType type = type();

		if (EnumSet.of(D, F, P, FS, PNL).contains(type)) {
			return String.format("%s:%s:%s:%s", type, feature(), data(), index());
		}
		else if (type == C) {
			return String.format("%s:%s:%s", type, command(), version());
		}
		else {
			// Only PE reaches this branch.
			return String.format("%s:%s:%s", type, event(), version());
		}
	}

	@Override
	public JsonElement serialize(AdvKey src, Type typeOfSrc, JsonSerializationContext context) {
		// The text form is parsed back by the String constructor in deserialize, so keys
		// round-trip.
		return new JsonPrimitive(src.toString());
	}

	@Override
	public AdvKey deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
																								  JsonParseException
	{
		return new AdvKey(json.getAsString());
	}
}
