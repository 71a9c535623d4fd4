/*
 * Three scheme codes, with a lookup that returns null for a null or unrecognised name instead of
 * throwing.
 */
package app.payment.model;

public enum SchemeCode {

  T6,
  V9,
  QR,

  ;

  public static SchemeCode getNullableEnum(final String enumObjName) {
    if (enumObjName != null) {
      try {
        return SchemeCode.valueOf(enumObjName);
      } catch (final IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

}
