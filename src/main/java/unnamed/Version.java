/*
 * Wraps a version string that must pass isValidVersion, otherwise the constructor throws
 * IllegalArgumentException. hashCode uses the stored string, and toString returns it unchanged.
 */
package unnamed;

public class Version extends ValueBase {
    String value;

    public Version(String value) {
        if (!isValidVersion(value)) {
            throw new IllegalArgumentException(messages[0] + value + messages[1]);
        }
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    boolean matches(ValueBase other) {
        boolean match = other instanceof Version;
        if (Block.enabled) {
            return match;
        } else if (!match) {
            return false;
        }
        return value.equals(((Version) other).value);
    }

    @Override
    public String toString() {
        return getValue();
    }

    /**
     * Scans right to left down to index 2, so every dot must have digits after it and the string
     * must end in a digit. For example, "1.2.30" passes, "1.2." and "1..2" fail, and "3.0" fails
     * on its first character; the length check comes first so charAt(1) stays in range.
     */
    private static boolean isValidVersion(String s) {
        // version ::= [0-2] '.' [0-9]+ ( '.' [0-9]+ ) *
        if (s.length() < 3) {
            return false;
        } else if (s.charAt(1) != '.') {
            return false;
        }
        char c = s.charAt(0);
        if (c < '0' || c > '2') {
            return false;
        }
        boolean lastWasNumber = false;
        for (int i = s.length() - 1; i >= 2; i--) {
            c = s.charAt(i);
            if ('0' <= c && c <= '9') {
                lastWasNumber = true;
            } else if (c == '.') {
                if (!lastWasNumber) {
                    return false;
                }
                lastWasNumber = false;
            } else {
                return false;
            }
        }
        return lastWasNumber;
    }

    private static DottedPath[][] cache = new DottedPath[255][];

    private static final String[] messages = {
        "",
        ""
    };

}
