/*
 * Holds a start and end time of day as immutable values and checks whether the span exceeds one
 * hour. TimeOfDay values come from quarter-hour counts, and both types compare and hash by their
 * fields, so they can be used in sets and as map keys.
 */
package terminal.availability;

import java.io.Serializable;
import java.util.Objects;

/**
 * A range between two times of day, kept in quarter-hour granularity.
 */
public final class TimeRange {

  public TimeRange(TimeRange.TimeOfDay from, TimeRange.TimeOfDay to) {
    this.from = from;
    this.to = to;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (TimeRange.class != obj.getClass()) {
      return false;
    }
    final TimeRange other = (TimeRange) obj;
    return Objects.equals(this.from, other.from) && Objects.equals(this.to, other.to);
  }

  @Override
  public int hashCode() {
    int hash = 5;
    hash = 59 * hash + Objects.hashCode(this.from);
    hash = 59 * hash + Objects.hashCode(this.to);
    return hash;
  }

  public boolean isLongerThanOneHour() {
    // True only when the span is strictly over 60 minutes: 9:00-10:00 and 9:45-10:30 give false,
    // while 9:00-10:15 and 9:45-11:00 give true; it assumes to is not before from.
    return (to.hour == from.hour + 1 && to.minute > from.minute) || to.hour > from.hour + 1;
  }

  // from = to = 0:00, used for closed days
  public static final TimeRange CLOSED = new TimeRange(TimeOfDay.forQuarterHours(0),
      TimeOfDay.forQuarterHours(0));

  public final TimeRange.TimeOfDay from;

  public final TimeRange.TimeOfDay to;

  /**
   * Plain value pair whose constructor checks no ranges, so forQuarterHours can yield hour 24.
   */
  public static class TimeOfDay implements Serializable {

    public TimeOfDay(int hour, int minute) {
      this.hour = hour;
      this.minute = minute;
    }

    /**
     * Converts a count of quarter hours to a time of day.
     */
    static TimeOfDay forQuarterHours(int quarterHours) {
      // the integer part is the hour, and its remainder - minutes
      float front = quarterHours / 4.0F;
      // For 37 quarters front is 9.25, giving hour 9 and minute 15; 96 gives 24:00, since quarter
      // fractions are exact in float.
      final int hour = (int) front;
      front -= hour;
      final int minute = (int) (front * MINUTES_PER_HOUR);
      return new TimeOfDay(hour, minute);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (TimeOfDay.class != obj.getClass()) {
        return false;
      }
      final TimeOfDay other = (TimeOfDay) obj;
      return Objects.equals(this.hour, other.hour) && Objects.equals(this.minute, other.minute);
    }

    @Override
    public int hashCode() {
      int hash = 7;
      hash = 71 * hash + this.hour;
      hash = 71 * hash + this.minute;
      return hash;
    }

    @Override
    public String toString() {
      return String.format("{ Hour = %d, Minute = %d }", hour, minute);
    }

    private static final int MINUTES_PER_HOUR = 60;

    public final int hour;

    public final int minute;
  }

}
