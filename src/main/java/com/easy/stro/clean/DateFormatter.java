/*
 * Formats an epoch-millisecond timestamp as a localized date in the default locale, always reading
 * it in UTC so the day shown does not depend on the device time zone.
 */
package com.easy.stro.clean;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.os.Build;

import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
	
	public static String formatShortDate(long dateInMillis) {
		Locale locale = Locale.getDefault();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// On API 24 and later the skeleton gives month, day and weekday without the year;
			// older devices fall back to the full date style, which also shows the year.
			DateFormat formatter = DateFormat.getInstanceForSkeleton("MMMEd", locale);
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			return formatter.format(new Date(dateInMillis));
		} else {
			java.text.DateFormat formatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, locale);
			formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
			return formatter.format(new Date(dateInMillis));
		}
	}

	public static String formatFullDate(long dateInMillis) {
		Locale locale = Locale.getDefault();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			DateFormat formatter = DateFormat.getInstanceForSkeleton("yMMMEd", locale);
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			return formatter.format(new Date(dateInMillis));
		} else {
			java.text.DateFormat formatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, locale);
			formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
			return formatter.format(new Date(dateInMillis));
		}
	}
	
	
}
