/*
 * Per-service states of a card, where only DISABLED counts as unavailable.
 */
package app.card;

public enum ServiceState {
    
    DISABLED,
    
    OFF,
    
    ON;

    /**
     * Case-insensitive lookup that falls back to DISABLED for a null or unknown name; for example
     * "on" gives ON.
     */
    public static ServiceState safeValueOf(String name) {
        for (ServiceState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return DISABLED;
    }
    
    public boolean isEnabled() {
        return this != DISABLED;
    }
    
}
