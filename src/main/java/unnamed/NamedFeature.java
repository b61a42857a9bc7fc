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
            key[i] = (char) (key[i] ^ switch (i % 5) {
                case 0 -> 'L';
                case 1 -> '4';
                case 2 -> '@';
                case 3 -> '\r';
                default -> 'z';
            });
        }
        displayName = new String(key).intern();
    }
}
