/*
 * Two static converters that are inverses of each other for any non-null value.
 */
package com.garnero.medical_surgical_nursing.db;

import java.time.LocalDateTime;

/**
 * Date columns are TEXT in ISO-8601 form (LocalDateTime.toString()), so they sort by time as text.
 * A null value stays null both ways.
 */
public final class DateConverters {

	public static String toText(LocalDateTime date) {
		return date == null ? null : date.toString();
	}

	public static LocalDateTime toDate(String text) {
		// LocalDateTime.parse throws DateTimeParseException on text that is not in that form.
		return text == null ? null : LocalDateTime.parse(text);
	}
}
