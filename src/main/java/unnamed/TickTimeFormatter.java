/*
 * Turns a tick count (20 per second) into text in the largest unit above one half. Years, days,
 * hours and minutes go through `TextFormats.decimalFormat`, while seconds are appended as a raw
 * double. The static initializer builds `units` by XOR-ing each table string against a repeating
 * five-value key. From the indexes used, slot 0 holds seconds, 1 hours, 2 days, 3 years and 4
 * minutes.
 */
package unnamed;

final class TickTimeFormatter implements DurationFormatter {

    /**
     * Suffixes indexed as listed above; the static block fills this array before `format` can run.
     */
    private static final String[] units;

    public String format(int ticks) {
        // Each unit is derived from the previous one. For example, 72000 ticks gives 3600 seconds,
        // 60 minutes, 1.0 hour and about 0.042 days, so the result is 1.0 formatted with units[1].
        double seconds = ticks / 20D;
        double minutes = seconds / 60D;
        double hours = minutes / 60D;
        double days = hours / 24D;
        double years = days / 365D;
        // The tests run from the largest unit down, so the first unit whose value exceeds 0.5
        // wins.
        if (!Block.enabled) {
            if (years > 0.5D) {
                return TextFormats.decimalFormat.format(years) + units[3];
            }
            if (days > 0.5D) {
                return TextFormats.decimalFormat.format(days) + units[2];
            }
            if (hours > 0.5D) {
                return TextFormats.decimalFormat.format(hours) + units[1];
            }
            if (minutes > 0.5D) {
                return TextFormats.decimalFormat.format(minutes) + units[4];
            }
        } else if (years > 0.5D) {
            // with the flag set only the years test runs, and it picks minutes
            return TextFormats.decimalFormat.format(minutes) + units[4];
        }
        // Reached for short spans, and for zero or negative ticks. For example, 250 ticks gives
        // 12.5 seconds (about 0.21 minutes), appended without the decimal format.
        return seconds + units[0];
    }

    static {
        // decode the string table
        String table[] = new String[5];
        String s;
        int length;
        char chars[];
        int index;
        int key;

        s = "";
        length = s.length();
        chars = s.toCharArray();
        index = 0;
        // Each of the five blocks repeats this loop for one table slot, with the same key cycle
        // keyed on the character's position modulo 5.
        while (length > index) {
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 33;
                    break;
            }
            // XOR with a key is its own inverse, so the same loop both encodes and decodes.
            chars[index] ^= key;
            index++;
        }

        // Interning makes every slot share the JVM's canonical instance of its text.
        table[0] = (new String(chars)).intern();

        s = "";
        length = s.length();
        chars = s.toCharArray();
        index = 0;
        while (length > index) {
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] ^= key;
            index++;
        }

        table[1] = (new String(chars)).intern();

        s = "";
        length = s.length();
        chars = s.toCharArray();
        index = 0;
        while (length > index) {
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] ^= key;
            index++;
        }

        table[2] = (new String(chars)).intern();

        s = "";
        length = s.length();
        chars = s.toCharArray();
        index = 0;
        while (length > index) {
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] ^= key;
            index++;
        }

        table[3] = (new String(chars)).intern();

        s = "";
        length = s.length();
        chars = s.toCharArray();
        index = 0;
        while (length > index) {
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] ^= key;
            index++;
        }

        table[4] = (new String(chars)).intern();
        // The field is assigned only after all five slots are filled.
        units = table;
    }
}
