/*
 * Holds four address octets, a style, an index and an extra number, parsed from and printed as
 * pipe-separated text such as "1.5|IN|3|2", which Gson uses as the JSON value. Missing leading
 * octets become zero and are dropped again on output, a zero extra is left off, and the bare text
 * "U" maps to the constant U in both directions. The bit widths of the seven fields add up to 64.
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

public class Hid implements JsonSerializer<Hid>, JsonDeserializer<Hid> {

	public enum Style {
		U, IN, OUT, GPI, GPO, DESK, HPI, HPO;
	}

	/**
	 * Each octet is 255, the style U and the index 4095, the largest values the 8-bit and 12-bit
	 * fields hold; the constructor expands "U" to this and toString shrinks it back.
	 */
	private String U = "255.255.255.255|U|4095";
	/**
	 * Group 1 is an optional dotted prefix ending in a pipe, group 2 the style name, group 3 the
	 * index and group 4 an optional pipe followed by the extra number.
	 */
	private Pattern REGEX = Pattern.compile("^([0-9\\\\.]+\\|)?([A-Z]+)\\|([0-9]+)(\\|[0-9]+)?$");

	@Unsigned(seq = 1, bits = 8, bitBuffer = 32)
	public int a;

	@Unsigned(seq = 2, bits = 8, bitBuffer = 32)
	public int b;

	@Unsigned(seq = 3, bits = 8, bitBuffer = 32)
	public int c;

	@Unsigned(seq = 4, bits = 8, bitBuffer = 32)
	public int d;

	@Unsigned(seq = 5, bits = 16, bitBuffer = 32)
	public int extra;

	@Unsigned(seq = 6, bits = 4, bitBuffer = 32)
	public Style style;

	@Unsigned(seq = 7, bits = 12, bitBuffer = 32)
	public int index;

	public Hid() {
	}

	public Hid(String hid) {
		Matcher matcher = REGEX.matcher(hid.equals("U") ? U : hid);
		matcher.find();
		String fullIp = "0.0.0." + (matcher.group(1) == null ? "0" : matcher.group(1).replace("|", ""));
		String[] octets = fullIp.split("\\.");
		// Counting from the end picks the last four numbers, so "0.0.0.1.5" gives a=0, b=0, c=1,
		// d=5.
		a = Integer.parseInt(octets[octets.length - 4]);
		b = Integer.parseInt(octets[octets.length - 3]);
		c = Integer.parseInt(octets[octets.length - 2]);
		d = Integer.parseInt(octets[octets.length - 1]);
		style = Style.valueOf(matcher.group(2));
		index = Integer.parseInt(matcher.group(3).replace("|", ""));
		// With no fourth group the extra number is 0.
		extra = matcher.group(4) == null ? 0 : Integer.parseInt(matcher.group(4).replace("|", ""));
	}

	@Override
	public String toString () {
		String rv = String.format("%s.%s.%s.%s|%s|%s|%s", a, b, c, d, style, index, extra)
				.replaceFirst("^0\\.", "")
				.replaceFirst("^0\\.", "")
				.replaceFirst("^0\\.", "")
				.replaceAll("^0\\|", "")
				.replaceFirst("\\|0$", "");

		// The trailing "|0" is already gone when this comparison runs, so U's fields with extra 0
		// print as "U".
		return rv.equals(U) ? "U" : rv;
	}

	@Override
	public JsonElement serialize (Hid src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.toString());
	}

	@Override
	public Hid deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return new Hid(json.getAsString());
	}

}
