/*
 * Identifies a fader by layer, zero-based number and sublayer, and converts it to and from text
 * such as "L3F12b", which Gson uses as its JSON value. The string constructor and toString undo
 * each other: the text carries the number plus one, the constructor subtracts one again, and a
 * trailing "b" selects sublayer B. Equality compares the packed int from key() rather than the
 * fields one by one.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaderKey implements JsonSerializer<FaderKey>, JsonDeserializer<FaderKey> {

	public enum Sublayer {
		A, B
	}

	/**
	 * Group 1 is the layer, group 2 the one-based fader number and group 3 an optional "b" suffix.
	 */
	static Pattern PATTERN = Pattern.compile("L([0-9]+)F([0-9]+)(b)?");

	@Unsigned(seq = 1, bits = 32)
	public int number;

	@Unsigned(seq = 2, bits = 32)
	public int layer;

	@Unsigned(seq = 3, bits = 32)
	public Sublayer sublayer;

	public FaderKey () {
	}

	public FaderKey (int number, int layer, Sublayer sublayer) {
		this.number = number;
		this.layer = layer;
		this.sublayer = sublayer;
	}

	public FaderKey (String path) {
		Matcher matcher = PATTERN.matcher(path);
		// find() searches anywhere in the string, so the key can sit inside a longer path; when
		// nothing matches, the group calls below throw IllegalStateException.
		matcher.find();
		// For "L3F12b" this gives number 11, layer 3 and sublayer B.
		this.number = Integer.parseInt(matcher.group(2)) - 1;
		this.layer = Integer.parseInt(matcher.group(1));
		this.sublayer = matcher.group(3) == null || !matcher.group(3).equals("b") ? Sublayer.A : Sublayer.B;
	}

	@Override
	public boolean equals (Object x) {
		return x != null && (x == this || x.getClass() == getClass() && ((FaderKey) x).key() == this.key());
	}

	/**
	 * The layer goes in the top byte, the sublayer ordinal plus one in the next, and number below,
	 * so faders differing in any of the three give different keys.
	 */
	public int key () {
		// For layer 3, sublayer B and number 11: (3 << 24) + (2 << 16) + 11 = 50331648 + 131072 +
		// 11 = 50462731.
		return (layer << 24) + ((sublayer.ordinal() + 1) << 16) + number;
	}

	@Override
	public int hashCode () {
		// Only number feeds the hash, so faders with the same number on different layers or
		// sublayers share a bucket and equals tells them apart.
		return number;
	}

	@Override
	public String toString () {
		// Adding one restores the one-based number, and sublayer A writes no suffix, so "L3F12"
		// parses back to A.
		return "L" + layer + "F" + (number + 1) + (sublayer == Sublayer.A ? "" : "b");
	}

	@Override
	public JsonElement serialize (FaderKey src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.toString());
	}

	@Override
	public FaderKey deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return new FaderKey(json.getAsString());
	}

}
