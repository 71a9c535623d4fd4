/*
 * Describes a terminal's location, type and services, bound to and from XML by field, and regroups
 * its weekly opening hours for display. getGroupedTerminalAvailability runs the two static helpers
 * in order: getAvailabilitiesForDay collects each day's time ranges, and
 * getDaysGroupedByAvailability merges days that have identical ranges. The result is then inverted
 * to map sets of days to sets of ranges. Equality and hash code depend only on did and name.
 */
package terminal.availability;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import terminal.availability.adapter.ClientAccessAdapter;

@XmlRootElement(name = "terminal")
@XmlAccessorType(XmlAccessType.FIELD)
public class Terminal {

  protected static Map<Integer, Set<TimeRange>> getAvailabilitiesForDay(TerminalAvailability avbls) {
    final Map<Integer, Set<TimeRange>> result = new LinkedHashMap<>();
    if (avbls == null) {
      return result;
    }
    // Ranges keep the iteration order of the availability, and a range repeated on the same day is
    // stored once because the value is a set.
    for (DayRange dr : avbls) {
      if (result.containsKey(dr.day)) {
        result.get(dr.day).add(dr.range);
      } else {
        result.put(dr.day, new LinkedHashSet<TimeRange>(Arrays.asList(dr.range)));
      }
    }
    return result;
  }

  protected static Map<Set<TimeRange>, Set<Integer>> getDaysGroupedByAvailability(
      Map<Integer, Set<TimeRange>> avblByDay) {
    final Map<Set<TimeRange>, Set<Integer>> result = new LinkedHashMap<>();

    // dayOfWeek follows Calendar numbering and runs 2,3,4,5,6,7,1,2, so Monday to Saturday come
    // before Sunday; the second visit to 2 adds nothing because its day set already holds it.
    for (int dayZeroBased = 1; dayZeroBased <= 8; ++dayZeroBased) {
      final int dayOfWeek = dayZeroBased % 7 + 1;
      // A day without ranges counts as closed; e.g. Monday to Friday 8:00-18:00 with nothing else
      // yields {8:00-18:00}->{2,3,4,5,6} and {CLOSED}->{7,1}.
      final Set<TimeRange> timeRanges = avblByDay.containsKey(dayOfWeek) ? avblByDay.get(dayOfWeek)
          : new LinkedHashSet<>(Arrays.asList(TimeRange.CLOSED));

      // The range sets taken from avblByDay become map keys, so changing them afterwards would
      // break these lookups.
      if (result.containsKey(timeRanges)) {
        result.get(timeRanges).add(dayOfWeek);
      } else {
        result.put(timeRanges, new LinkedHashSet<>(Arrays.asList(dayOfWeek)));
      }
    }

    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (Terminal.class != obj.getClass()) {
      return false;
    }
    final Terminal other = (Terminal) obj;
    return this.did == other.did && Objects.equals(this.name, other.name);
  }

  public Map<Set<Integer>, Set<TimeRange>> getGroupedTerminalAvailability() {
    final Map<Set<TimeRange>, Set<Integer>> grouped = getDaysGroupedByAvailability(
        getAvailabilitiesForDay(clientAccess));
    final Map<Set<Integer>, Set<TimeRange>> result = new LinkedHashMap<>(grouped.size());
    for (Map.Entry<Set<TimeRange>, Set<Integer>> e : grouped.entrySet()) {
      result.put(e.getValue(), e.getKey());
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.did, this.name);
  }

  public String localization;

  public String street;

  public String number;

  public String postalCode;

  public BigDecimal longitude;

  public BigDecimal latitude;

  public int did;

  public String name;

  public String city;

  public String province;

  public TerminalType type;

  public boolean ctls;

  public boolean insuranceTravel;

  public boolean insuranceComm;

  public boolean serviceCashOutEuro;

  public boolean serviceGSM;

  public boolean serviceFingervein;

  public boolean serviceDCC;

  @XmlJavaTypeAdapter(ClientAccessAdapter.class)
  public TerminalAvailability clientAccess;

  @XmlEnum()
  public static enum TerminalType {
    @XmlEnumValue("1")
    UNKNOWN, @XmlEnumValue("2")
    ATM, @XmlEnumValue("4")
    REC, @XmlEnumValue("5")
    DUO;

    /**
     * Any number other than 1, 2, 4 or 5, such as 3, falls back to UNKNOWN.
     */
    public static TerminalType getByNumber(int num) {
      switch (num) {
      case 1:
        return TerminalType.UNKNOWN;
      case 2:
        return TerminalType.ATM;
      case 4:
        return TerminalType.REC;
      case 5:
        return TerminalType.DUO;
      default:
        return TerminalType.UNKNOWN;
      }
    }
  }
}
