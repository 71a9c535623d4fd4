/*
 * Parses a dotted version string into major, minor and patch numbers and orders versions by them.
 * parseVersion rejects null or blank input, then the private constructor strips every character
 * except digits and dots, splits on dots and reads up to three parts, leaving missing ones at
 * zero. compareTo drives all the isNewer, isOlder and isSameAs helpers, and equals and hashCode
 * use the same three numbers, so equal versions compare as zero.
 */
package app.auth.model;

import java.util.Objects;

public final class Version implements Comparable<Version> {

    private static final int MINIMUM_VERSION_VALUE = 0;
    private static final String SEPARATOR = ".";
    private final int major;
    private final int minor;
    private final int patch;

    private Version(String version) {
        int[] v = {0, 0, 0};
        try {
            // Example: "v1.2.3" becomes "1.2.3" giving 1, 2, 3; "1..5" skips the empty middle part
            // so minor stays 0, giving 1.0.5; "10" gives 10.0.0.
            final String[] parts = version.replaceAll("[^\\d.]", "")
                    .split("\\" + SEPARATOR);
            // parts beyond major.minor.patch are ignored
            for (int i = 0; i < parts.length && i < v.length; i++) {
                final String s = parts[i].trim();
                if (s.length() == 0) {
                    continue;
                }

                // A part too large for an int, such as 99999999999, makes parseInt throw, and that
                // is rethrown as IllegalArgumentException.
                v[i] = Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid version format");
        }

        major = v[0];
        minor = v[1];
        patch = v[2];
        validate();
    }

    private static void checkArgument(boolean expression,
                                      Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    private static boolean isBlank(final String str) {
        if (str == null || str.isEmpty()) {
            return true;
        }

        for (char c : str.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    public static Version parseVersion(String version) {
        // Null or blank input throws IllegalArgumentException here, before the constructor's
        // stripping and parsing run.
        checkArgument(!isBlank(version), new IllegalArgumentException("Invalid version format"));
        return new Version(version);
    }

    private void validate() {
        checkArgument(major >= 0, "Negative major");
        checkArgument(minor >= 0, "Negative minor");
        checkArgument(patch >= 0, "Negative patch");
    }

    @Override
    public int compareTo(Version other) {
        if (other == this) {
            return 0;
        }

        int diff;
        // The first nonzero difference wins, so 2.0.0 against 1.9.9 gives 1 and 1.2.3 against
        // 1.2.5 gives -2; both operands are non-negative, so the subtraction cannot overflow.
        if ((diff = major - other.major) != 0) {
            return diff;
        }

        if ((diff = minor - other.minor) != 0) {
            return diff;
        }

        if ((diff = patch - other.patch) != 0) {
            return diff;
        }

        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final Version other = (Version) obj;
        return major == other.major
                && minor == other.minor
                && patch == other.patch;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    /**
     * Each helper reduces to the sign of compareTo, so 1.2.0 isNewerThen 1.1.9 is true.
     */
    public boolean isNewerOrSameAs(Version other) {
        return compareTo(other) >= 0;
    }

    public boolean isNewerThen(Version other) {
        return compareTo(other) > 0;
    }

    public boolean isOlderOrSameAs(Version other) {
        return compareTo(other) <= 0;
    }

    public boolean isOlderThen(Version other) {
        return compareTo(other) < 0;
    }

    public boolean isSameAs(Version other) {
        return compareTo(other) == 0;
    }

    @Override
    public String toString() {
        // Always prints all three numbers, so "1.2" prints as "1.2.0", which parses back to an
        // equal Version.
        return major + SEPARATOR + minor + SEPARATOR + patch;
    }

}
