/*
 * Turns an int into short text with one of three suffixes chosen by size. The value is scaled down
 * by 100 and by 100000, and the larger scale above 0.5 is formatted with
 * TextFormats.decimalFormat; small values print as the raw int. The suffix table is built once in
 * the static initializer.
 */
package unnamed;

final class UnitFormatter implements DurationFormatter {
    private static final String[] suffixes;
    
    public String format(int n) {
        final double n4;
        // n4 is n / 100 and n2 is n / 100000, both in floating point, so nothing is truncated
        // before the comparisons.
        final double n2 = (n4 = n / 100.0) / 1000.0;
        final boolean b = !Block.enabled;
        double n3;
        if (b) {
            // With Block.enabled false, values above 50000 use n2 with suffixes[1], so 120000 is
            // formatted from 1.2.
            if (n2 > 0.5) {
                return TextFormats.decimalFormat.format(n2) + UnitFormatter.suffixes[1];
            }
            n3 = n4;
        }
        else {
            n3 = n2;
        }
        // Values from 51 to 50000 use n4 with suffixes[2], so 500 is formatted from 5. The
        // comparisons are strict, so exactly 50000 lands here and exactly 50 falls through.
        if (n3 > 0.5) {
            return TextFormats.decimalFormat.format(n4) + UnitFormatter.suffixes[2];
        }
        // Values of 50 or less, including zero and every negative value, print the int unchanged
        // with suffixes[0].
        return n + UnitFormatter.suffixes[0];
    }
    
    UnitFormatter() {
        super();
    }
    
    // decodes the XOR-masked string table
    static {
        // Builds three entries the same way, with each character's key picked by its index modulo
        // 5. Each result is interned; index 0 is the raw-int suffix, index 1 the largest scale and
        // index 2 the middle one.
        final String[] a2 = new String[3];
        final char[] charArray = "".toCharArray();
        int i = 0;
        while (i < charArray.length) {
            int n3;
            switch (i % 5) {
                case 0: {
                    n3 = 3;
                    break;
                }
                case 1: {
                    n3 = 76;
                    break;
                }
                case 2: {
                    n3 = 55;
                    break;
                }
                case 3: {
                    n3 = 27;
                    break;
                }
                default: {
                    n3 = 120;
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ n3);
            ++i;
        }
        a2[0] = new String(charArray).intern();
        final char[] charArray2 = "".toCharArray();
        int j = 0;
        while (j < charArray2.length) {
            int n5;
            switch (j % 5) {
                case 0: {
                    n5 = 3;
                    break;
                }
                case 1: {
                    n5 = 76;
                    break;
                }
                case 2: {
                    n5 = 55;
                    break;
                }
                case 3: {
                    n5 = 27;
                    break;
                }
                default: {
                    n5 = 120;
                    break;
                }
            }
            charArray2[j] = (char)(charArray2[j] ^ n5);
            ++j;
        }
        a2[1] = new String(charArray2).intern();
        final char[] charArray3 = "".toCharArray();
        int k = 0;
        while (k < charArray3.length) {
            int n7;
            switch (k % 5) {
                case 0: {
                    n7 = 3;
                    break;
                }
                case 1: {
                    n7 = 76;
                    break;
                }
                case 2: {
                    n7 = 55;
                    break;
                }
                case 3: {
                    n7 = 27;
                    break;
                }
                default: {
                    n7 = 120;
                    break;
                }
            }
            charArray3[k] = (char)(charArray3[k] ^ n7);
            ++k;
        }
        a2[2] = new String(charArray3).intern();
        suffixes = a2;
    }
}
