/*
 * Virtual card statuses, each tied to a short string code that valueOfStatus matches
 * case-insensitively. The isActive and isAssignable predicates group the statuses into two
 * overlapping sets.
 */
package app.virtualcard;

public enum VirtualCardStatus {
    
    APPLICATION_ACCEPTED("BA"),
    
    APPLICATION_SENT("DA"),

    ACTIVE("20"),
    
    DISABLED_BY_CLIENT("21"),
    
    DISABLED_BY_BANK("22"),
    
    BLOCKED("25"),

    NOT_EFFECTIVE("NE");
    
    /**
     * Scans every status for a code match; an unknown or null code throws
     * IllegalArgumentException, while "ne" gives NOT_EFFECTIVE.
     */
    public static VirtualCardStatus valueOfStatus(String type) {
        for (VirtualCardStatus vrType : VirtualCardStatus.values()) {
            if (vrType.getValue().equalsIgnoreCase(type)) {
                return vrType;
            }
        }
        throw new IllegalArgumentException("There is no virtual card statuses with that type: " + type);
    }

    String value;

    VirtualCardStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
    
    /**
     * True for every status except BLOCKED and NOT_EFFECTIVE, so cards disabled by the client or
     * by the bank still count.
     */
    public boolean isActive() {
        switch (this) {
            case ACTIVE:
            case APPLICATION_SENT:
            case APPLICATION_ACCEPTED:
            case DISABLED_BY_CLIENT:
            case DISABLED_BY_BANK:
                return true;
            default:
                return false;
        }
    }

    /**
     * A narrower set than isActive: APPLICATION_ACCEPTED and DISABLED_BY_BANK are active but not
     * assignable.
     */
    public boolean isAssignable() {
        switch (this) {
            case ACTIVE:
            case APPLICATION_SENT:
            case DISABLED_BY_CLIENT:
                return true;
            default:
                return false;
        }
    }

}
