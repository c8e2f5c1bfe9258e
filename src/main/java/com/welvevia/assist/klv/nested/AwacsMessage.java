/*
 * Carries one raised message: its severity and target user, numeric ids, text fields including the
 * raised and closed dates, and two state flags held as 8-bit integers rather than booleans.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Unsigned;

import java.text.SimpleDateFormat;

public class AwacsMessage
{
	/**
	 * Day-first pattern with seconds and a 24-hour clock (HH).
	 */
	public final static SimpleDateFormat AWACS_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	public static enum Type
	{
		INFO, WARNING, ERROR, UNKNOWN
	}

	public static enum User
	{
		USER_1, USER_2, USER_3, ALL_USERS
	}

	@Unsigned (seq=1, bits=32)
	public int id;

	@Unsigned (seq=2, bits=8)
	public Type type;

	@Unsigned (seq=3, bits=8)
	public User user;

	@Unsigned (seq=4, bits=8)
	public int errorId;

	@Unsigned (seq=5, bits=32)
	public int watchId;

	@AdvString(seq=6)
	public String dateRaised;

	@AdvString(seq=7)
	public String dateClosed;

	@AdvString(seq=8)
	public String source;

	@AdvString(seq=9)
	public String summary;

	@AdvString(seq=10)
	public String description;

	@Unsigned (seq=11, bits=8)
	public int open;

	@Unsigned (seq=12, bits=8)
	public int sentToPc;
}
