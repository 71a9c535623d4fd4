/*
 * Builds the texts shown for a terminal: the straight-line distance from the user, a distance
 * string in metres or kilometres, a type label and opening hours. formatOpeningHours drives the
 * hours path. It returns a fixed 24-hour string when every weekday is open round the clock.
 * Otherwise it walks the terminal's grouped availability and, for each day set, joins
 * formatDayRanges and formatTimeRanges into one line. Texts come from string resources through the
 * supplied Context, and the class keeps no state besides two shared number formats.
 */
package com.landavia.planetmobile.android.terminals;

import android.content.Context;
import android.location.Location;

import terminal.availability.DayRange;
import terminal.availability.Terminal;
import terminal.availability.TimeRange;

import com.google.android.gms.maps.model.LatLng;
import com.landavia.planetmobile.android.R;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class TerminalAvailabilityFormatter {

	/**
	 * "#" rounds to a whole number and "#.0" keeps exactly one decimal, both with DecimalFormat's
	 * default half-even rounding.
	 */
	private static final DecimalFormat DECIMAL_INTEGER_FORMAT = new DecimalFormat("#");
	private static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.0");

	private static final String LINE_SEPARATOR = System.lineSeparator();

	/**
	 * Calculates a distance in m between the terminal and the specified location.
	 */
	public static float getDistance(LatLng myLocation, Terminal terminal) {
		float[] dist = new float[1];
		// The distance in metres is read from the first slot that Location.distanceBetween fills.
		// A null myLocation gives 0 instead.
		if (myLocation != null) {
			LatLng location = new LatLng(terminal.latitude.doubleValue(), terminal.longitude.doubleValue());
			Location.distanceBetween(myLocation.latitude, myLocation.longitude, location.latitude, location.longitude, dist);
			return dist[0];
		} else {
			return 0F;
		}
	}

	protected static String formatTimeRanges(Set<TimeRange> timeRanges, String unavailable, String closed) {
		// Returns the unavailable text when isEmptyOrClosed is true. That covers an empty set, or
		// a non-empty set whose ranges are all one hour or shorter, unless the set is exactly
		// {CLOSED}.
		if (isEmptyOrClosed(timeRanges)) {
			return unavailable;
		} else {
			StringBuilder stringBuilder = new StringBuilder();
			Iterator<TimeRange> iterator = timeRanges.iterator();
			TimeRange range = iterator.next();
			// The first range becomes the closed text when it equals TimeRange.CLOSED. Otherwise
			// it is written as hours with zero-padded minutes, so 8:00 to 17:30 gives "8:00 -
			// 17:30".
			String hours = range.equals(TimeRange.CLOSED) ? closed : String.format("%d:%02d - %d:%02d", range.from.hour, range.from.minute, range.to.hour, range.to.minute);
			// Appends the pending text before fetching the next range, so ", " falls only between
			// entries. Ranges 8:00-12:00 and 13:00-17:00 give "8:00 - 12:00, 13:00 - 17:00", in
			// the set's iteration order.
			while(true) {
				stringBuilder.append(hours);
				if (!iterator.hasNext()) {
					break;
				}
				range = iterator.next();
				hours = String.format("%d:%02d - %d:%02d", range.from.hour, range.from.minute, range.to.hour, range.to.minute);
				stringBuilder.append(", ");
			}
			return stringBuilder.toString();
		}

	}

	private static boolean isEmptyOrClosed(Set<TimeRange> timeRanges) {
		// A set holding only TimeRange.CLOSED gives false, so the caller prints the closed text.
		return timeRanges.size() == 1 && timeRanges.contains(TimeRange.CLOSED) ? false : timeRanges.isEmpty() || !hasLongRange(timeRanges);
	}

	public static String formatDistance(float f) {
		String distance;
		// The unit is chosen from the raw metres before rounding. 523.6 gives "524 m", 2360 gives
		// "2.4 km" and 15400 gives "15 km".
		if (f < 1000) {
			distance = DECIMAL_INTEGER_FORMAT.format(f);
			distance = String.format("%s m", distance);
		} else {
			if (f < 10000) {
				distance = ONE_DECIMAL_FORMAT.format(f / 1000);
			} else {
				distance = DECIMAL_INTEGER_FORMAT.format(f / 1000);
			}
			distance = String.format("%s km", distance);
		}

		return distance;
	}

	/**
	 * Requires a non-empty set, or next() throws, with values 1 to 7 used as dayNames[day - 1].
	 * Consecutive runs collapse to "first - last": iterating 1, 2, 3, 5 yields dayNames[0] -
	 * dayNames[2], dayNames[4].
	 */
	protected static String formatDayRanges(Set<Integer> days, String[] dayNames) {
		Iterator<Integer> iterator = days.iterator();
		int from = iterator.next();
		StringBuilder builder = new StringBuilder(dayNames[from - 1]);
		int lastDay = from;
		boolean rangeActive = false;

		while (iterator.hasNext()) {
			int next = iterator.next();
			boolean consecutive = isConsecutiveDay(next, lastDay);
			if (!consecutive) {
				if (rangeActive) {
					builder.append(" - ").append(dayNames[lastDay - 1]);
				}

				builder.append(", ").append(dayNames[next - 1]);
			} else if (!iterator.hasNext()) {
				// A run that reaches the last element is closed here, because the loop ends before
				// a non-consecutive day could append the run's end.
				builder.append(" - ").append(dayNames[next - 1]);
			}

			lastDay = next;
			// Records whether lastDay continues a run, so the next break knows to close it with
			// lastDay's name.
			rangeActive = consecutive;
		}
		return builder.toString();
	}

	protected static boolean isConsecutiveDay(int day, int previousDay) {
		// Day 7 is followed by day 1, so a set iterated as 6, 7, 1 forms one run.
		return previousDay == 7 ? day == 1 : day - previousDay == 1;
	}

	public static String formatOpeningHours(Context context, Terminal terminal) {
		if (isAvailable24Hours(terminal)) {
			return context.getString(R.string.terminal_available_24_hours);
		}
		// Each entry maps a set of weekday numbers to their shared time ranges. It becomes one
		// "days: hours" line ending in the line separator, and the last line gets one too.
		Map<Set<Integer>, Set<TimeRange>> groupedTerminalAvailability = terminal.getGroupedTerminalAvailability();
		StringBuilder builder = new StringBuilder();
		Iterator<Map.Entry<Set<Integer>, Set<TimeRange>>> iterator = groupedTerminalAvailability.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Set<Integer>, Set<TimeRange>> entry = iterator.next();
			String days = formatDayRanges(entry.getKey(), getWeekdayNames(context));
			builder.append(days).append(": ");
			String hours = formatTimeRanges(entry.getValue(), context.getString(R.string.terminal_unavailable), context.getString(R.string.terminal_closed));
			builder.append(hours);
			builder.append(LINE_SEPARATOR);
		}

		return builder.toString();
	}

	protected static boolean hasLongRange(Set<TimeRange> timeRanges) {
		for (TimeRange timeRange : timeRanges) {
			if (timeRange.isLongerThanOneHour()) {
				return true;
			}
		}
		return false;
	}

	protected static boolean isAvailable24Hours(Terminal terminal) {
		if (terminal.clientAccess == null) {
			return false;
		}
		// Each weekday 1 to 7 needs at least one DayRange starting at 0:00 with to.hour 24, and
		// to.minute is not checked. The first day without one returns false.
		for (int i = 1; i <= 7; i++) {
			boolean available = false;
			for (DayRange dayRange : terminal.clientAccess) {
				if (dayRange.day == i) {
					TimeRange timeRange = dayRange.range;
					if (timeRange.from.hour == 0 && timeRange.from.minute == 0 && timeRange.to.hour == 24) {
						available = true;
						break;
					}
				}
			}
			if (!available) {
				return false;
			}
		}
		return true;
	}

	public static String getTerminalTypeName(Context context, Terminal.TerminalType terminalType) {
		// A null type, or any constant other than ATM, REC and DUO, maps to the unknown label.
		if (terminalType == null) {
			return context.getString(R.string.terminal_type_unknown);
		}
		switch (terminalType) {
			case ATM:
				return context.getString(R.string.terminal_type_atm);
			case REC:
				return context.getString(R.string.terminal_type_rec);
			case DUO:
				return context.getString(R.string.terminal_type_duo);
			default:
				return context.getString(R.string.terminal_type_unknown);
		}
	}

	public static String[] getWeekdayNames(Context context) {
		return context.getResources().getStringArray(R.array.weekdays_array);
	}
}
