package terminal.availability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public final class DayRange implements Serializable {

  private DayRange(int day, TimeRange.TimeOfDay from, TimeRange.TimeOfDay to) {
    this.day = day;
    this.range = new TimeRange(from, to);
  }

  private DayRange(int day, TimeRange range) {
    this.day = day;
    this.range = range;
  }

  /**
   * Decodes one day into merged ranges, one bit per quarter hour from 0:00. Example: bits 32..39
   * give 8:00-10:00; bits 0 and 2 give 0:00-0:15 and 0:30-0:45.
   */
  static List<DayRange> fromLong(int dayOfWeek, long longLow, long longHigh) {
    // Day uses java.util.Calendar numbering, 1 (Sunday) to 7.
    if (dayOfWeek < 1 || dayOfWeek > 7) {
      throw new IllegalArgumentException(String.format("Invalid day of week %d", dayOfWeek));
    }
    // longLow bits 0..47 cover 0:00-12:00; longHigh bit 0 becomes quarter 48, that is 12:00.
    final long maskFirst48 = (1L << 48) - 1;
    // longHigh continues the bit sequence of longLow at bit 48
    final long[] finalLong = { longLow | ~maskFirst48 & (longHigh << 48), longHigh >> 16 };
    final BitSet bits = BitSet.valueOf(finalLong);

    // No set bit means the day has no open range and yields an empty list.
    if (bits.isEmpty()) {
      return Collections.unmodifiableList(Collections.emptyList());
    }

    /*
     * Each set bit represents 15 minutes. We must iterate over the entire set,
     * merging ranges if there are several consecutive set bits
     */

    final List<DayRange> result = new ArrayList<>();

    int idxStart = bits.nextSetBit(0);
    int idxPrev = idxStart;

    TimeRange.TimeOfDay start = TimeRange.TimeOfDay.forQuarterHours(idxStart);

    // Stopping at Integer.MAX_VALUE keeps idxEnd + 1 from overflowing.
    for (int idxEnd = idxStart; idxEnd >= 0 && idxEnd != Integer.MAX_VALUE; idxEnd = bits
        .nextSetBit(idxEnd + 1)) {
      if (idxEnd - idxPrev > 1) {
        // there is a gap before the current bit. Close the previous range
        final TimeRange.TimeOfDay end = TimeRange.TimeOfDay.forQuarterHours(idxPrev + 1);
        result.add(new DayRange(dayOfWeek, start, end));
        // next time range starts here:
        start = TimeRange.TimeOfDay.forQuarterHours(idxEnd);
      }
      // this is the last set bit: close the open range
      if (bits.nextSetBit(idxEnd + 1) < 0) {
        // Ends are exclusive: the last open quarter is idxEnd, so the range ends one quarter
        // later.
        final TimeRange.TimeOfDay end = TimeRange.TimeOfDay.forQuarterHours(idxEnd + 1);
        result.add(new DayRange(dayOfWeek, start, end));
      }
      idxPrev = idxEnd;
    }

    return Collections.unmodifiableList(result);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (DayRange.class != obj.getClass()) {
      return false;
    }
    final DayRange other = (DayRange) obj;
    return this.day == other.day && Objects.equals(this.range, other.range);
  }

  @Override
  public int hashCode() {
    return Objects.hash(day, range);
  }

  public final int day;

  public final TimeRange range;
}
