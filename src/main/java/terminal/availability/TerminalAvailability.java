package terminal.availability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Terminal availability over a week, encoded as 14 longs (two per day) and decoded lazily into
 * day ranges.
 */
public final class TerminalAvailability implements Iterable<DayRange>, Serializable {

  private TerminalAvailability(long[] data) {
    this.longValue = data;
  }

  /**
   * Requires exactly 14 longs, one pair per day; the array is kept, not copied.
   */
  public static TerminalAvailability forLongs(long[] data) {
    if (data == null || data.length != 14) {
      throw new IllegalArgumentException(
          "Terminal availability parsing error: Size of table of longs should be 14");
    }
    return new TerminalAvailability(data);
  }

  /**
   * Decodes the encoded longs on first use.
   */
  private void parse() {
    // The unlocked check skips locking once decoded; the second check inside the lock stops two
    // threads decoding twice.
    if (this.parsed) {
      return;
    }
    synchronized (this) {
      if (this.parsed) {
        return;
      }
      this.availabilities = new ArrayList<>(longValue.length);

      int idxJavaDay = START_OF_WEEK; // java Calendar. dayOfWeek. Sunday == 1
      for (int idx = 0; idx < longValue.length; idx += 2) {
        if (idx > 0 && (idx % 2) == 0) {
          // Advances 2 to 3 through 7 to 1, so the seventh pair, at index 12, is Sunday.
          idxJavaDay = (idxJavaDay % 7) + 1;
        }
        final long longLow = longValue[idx];
        final long longHigh = longValue[idx + 1];

        // idxJavaDay runs 2..7, then 1
        this.availabilities.addAll(DayRange.fromLong(idxJavaDay, longLow, longHigh));
      }
      this.parsed = true;
    }
  }

  private List<DayRange> availabilities;

  private volatile boolean parsed;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (TerminalAvailability.class != obj.getClass()) {
      return false;
    }

    if (!(obj instanceof TerminalAvailability)) {
      return false;
    }

    final TerminalAvailability other = (TerminalAvailability) obj;

    return Arrays.equals(this.longValue, other.longValue);
  }

  @Override
  public void forEach(Consumer<? super DayRange> action) {
    parse();
    this.availabilities.forEach(action);
  }

  /**
   * idx counts decoded ranges across the whole week, not days; a day may hold zero or several.
   */
  public DayRange get(int idx) {
    parse();
    return this.availabilities.get(idx);
  }

  /**
   * Returns the held array itself, not a copy.
   */
  public long[] getLongValue() {
    return this.longValue;
  }

  /**
   * day is a Calendar number; a range of exactly one hour does not count.
   */
  public boolean hasRangeLongerThanOneHour(int day) {
    parse();
    for (DayRange dr : availabilities) {
      if (dr.day == day) {
        if (dr.range.isLongerThanOneHour()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    final int multiplier = 31;
    return TerminalAvailability.class.hashCode() * multiplier + Arrays.hashCode(this.longValue);
  }

  /**
   * Two longs per day: the second one continues the bit sequence of the first at bit 48, one bit
   * per quarter of an hour.
   */
  private final long[] longValue;

  /**
   * Every read path calls parse first, so decoding happens on first access whichever path is used.
   */
  @Override
  public Iterator<DayRange> iterator() {
    parse();
    return this.availabilities.iterator();
  }

  public int size() {
    parse();
    return availabilities.size();
  }

  @Override
  public Spliterator<DayRange> spliterator() {
    parse();
    return this.availabilities.spliterator();
  }

  /**
   * According to java.util.Calendar, first day of week == START_OF_WEEK (Monday)
   */
  public static final int START_OF_WEEK = Calendar.MONDAY;
}
