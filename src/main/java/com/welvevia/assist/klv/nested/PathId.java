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
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One 32-bit word: path type in the top 8 bits, number in the next 16, component in the low 8.
 * Text form is the type and the one-based number, plus ".component" when it is not 0, e.g. "AUX3"
 * or "CH12.1". Number 0xFFFF is no path, whose text form is empty. Also its own Gson adapter.
 */
public class PathId implements JsonSerializer<PathId>, JsonDeserializer<PathId> {

	/**
	 * Ordinal order is the wire value of the top byte, so reordering or inserting a type changes
	 * the encoding.
	 */
	public enum PathType {
		CH, GP, MN, AUX, TK
	}

	/**
	 * Number meaning "no path", and the default, so a new PathId() prints as "" and is not a
	 * channel.
	 */
	static final int NONE = 0xFFFF;
	/**
	 * Upper-case letters, digits, then an optional ".digits". Text that does not match, ""
	 * included, leaves the defaults CH, NONE and 0, so "" parses back to no path.
	 */
	static Pattern PATTERN = Pattern.compile("([A-Z]+)([0-9]+)(?:\\.([0-9]+))?");

	@Unsigned(seq = 1, bitBuffer = 32, bits = 8)
	public PathType type = PathType.CH;

	@Unsigned(seq = 2, bitBuffer = 32, bits = 16)
	public int number = NONE;

	@Unsigned(seq = 3, bitBuffer = 32, bits = 8)
	public int component;

	public PathId() {
	}

	public PathId(long raw) {
		// The top byte indexes values(), and a byte above 4 throws. Example: 0x03000200 is AUX,
		// number 2, component 0, which prints as "AUX3".
		this(PathType.values()[(int) (raw >> 24) & 0xFF], (int) (raw >> 8) & 0xFFFF, (int) raw & 0xFF);
	}

	public PathId(PathType type, int number, int component) {
		this.type = type;
		this.number = number;
		this.component = component;
	}

	public PathId(String path) {
		Matcher matcher = PATTERN.matcher(path);
		if (matcher.matches()) {
			type = PathType.valueOf(matcher.group(1));
			// Text is one-based and the field zero-based, so "CH12" stores 11. Unknown letters
			// make valueOf throw, and too many digits make parseInt throw.
			number = Integer.parseInt(matcher.group(2)) - 1;
			component = matcher.group(3) == null ? 0 : Integer.parseInt(matcher.group(3));
		}
	}

	public PathId component(int component) {
		return new PathId(type, number, component);
	}

	public boolean isChannel() {
		return type == PathType.CH && number != NONE;
	}

	public int number() {
		return number;
	}

	@Override
	public boolean equals(Object x) {
		return x instanceof PathId && ((PathId) x).type == type && ((PathId) x).number == number && ((PathId) x).component == component;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, number, component);
	}

	@Override
	public String toString() {
		// Component 0 is not printed, so "CH12.0" and "CH12" parse to equal ids.
		return number == NONE ? "" : type.toString() + (number + 1) + (component == 0 ? "" : "." + component);
	}

	@Override
	public JsonElement serialize(PathId src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.toString());
	}

	@Override
	public PathId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		return new PathId(json.getAsString());
	}
}
