/*
 * World provider whose dimension name is computed once, in the static initializer, and returned by
 * getDimensionName.
 */
package unnamed;

public class NamedFeature extends WorldProvider {
    private static final String displayName;

    @Override
    public String getDimensionName() {
        return displayName;
    }

    static {
        // XOR-decodes the stored name with a repeating five-character key
        char[] key = "".toCharArray();
        for (int i = 0, len = key.length; i < len; i++) {
            key[i] = (char) (key[i] ^ (i % 5 == 0 ? 'L'
                : i % 5 == 1 ? '4'
                : i % 5 == 2 ? '@'
                : i % 5 == 3 ? '\r'
                : 'z'));
        }
        // intern() makes the stored name the pooled instance for its text.
        displayName = new String(key).intern();
    }
}
