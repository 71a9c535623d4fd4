/*
 * Card availability states, with a lenient parser from text.
 */
package com.landavia.planetmobile.android.cards;

public enum CardAvailability {

  NOT_AVAILABLE, UNKNOWN, AVAILABLE;

  /**
   * Matching ignores case, so "available" gives AVAILABLE. Null or unknown text returns UNKNOWN
   * instead of throwing as valueOf would.
   */
  public static CardAvailability safeValueOf(final String availability) {
    for (final CardAvailability value : CardAvailability.values()) {
      if (value.name().equalsIgnoreCase(availability)) {
        return value;
      }
    }

    return UNKNOWN;
  }

}
