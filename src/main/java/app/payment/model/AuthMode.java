/*
 * Fixed set of modes, each carrying a flag that isPinBlockRequired returns; only FULLAUTH sets it
 * to true.
 */
package app.payment.model;

public enum AuthMode {

  NOCONFREQ(false),
  CONF(false),
  FULLAUTH(true),

  ;

  private boolean pinBlockRequired;

  private AuthMode(final boolean pinBlockRequired) {
    this.pinBlockRequired = pinBlockRequired;
  }

  /**
   * Matches the exact, case-sensitive constant name; a null or unknown name gives null instead of
   * an exception.
   */
  public static AuthMode getNullableEnum(final String enumObjName) {
    if (enumObjName != null) {
      try {
        return AuthMode.valueOf(enumObjName);
      } catch (final IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  public boolean isPinBlockRequired() {
    return this.pinBlockRequired;
  }

}
