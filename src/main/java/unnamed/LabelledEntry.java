/*
 * NamedOffset whose two label getters ignore the constructor's name and return fixed strings built
 * once in the static initializer. Each string goes through decode, which XORs every character with
 * a key that repeats every five positions and interns the result.
 */
package unnamed;

final class LabelledEntry extends NamedOffset {

    private static final String[] labels;

    static {
        // Index 0 backs getPrimaryLabel and index 1 backs getLabel.
        labels = new String[] { decode(""), decode("") };
    }

    LabelledEntry(String primaryLabel, float x, float y) {
        super(primaryLabel, x, y);
    }

    /** Labels are stored XOR-encoded with a repeating five-value key. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public String getPrimaryLabel() {
        return labels[0];
    }

    @Override
    public String getLabel() {
        return labels[1];
    }
}
