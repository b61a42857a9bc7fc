/*
 * Crash-report section listing the JVM's input arguments: formatInputArguments reads them from the
 * runtime MXBean, keeps only those that start with a fixed prefix, joins them with single spaces
 * and formats the count and the joined text with a fixed pattern. call delegates to it so the
 * report can run it as a Callable.
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.concurrent.Callable;

class JvmArgsTask implements Callable {
    final CrashReport source;
    private static final String[] STRINGS;

    // Decodes the string table.
    static {
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[encoded.length];

        for (int n = 0; n < encoded.length; ++n) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;

            while (index < chars.length) {
                int key;

                switch (index % 5) {
                    case 0:
                        key = 54;
                        break;

                    case 1:
                        key = 66;
                        break;

                    case 2:
                        key = 57;
                        break;

                    case 3:
                        key = 16;
                        break;

                    default:
                        key = 60;
                }

                chars[index] = (char) (chars[index] ^ key);
                ++index;
            }

            decoded[n] = new String(chars).intern();
        }

        STRINGS = decoded;
    }

    JvmArgsTask(CrashReport source) {
        this.source = source;
    }

    /**
     * With Block.enabled set, the first argument comes back as it is, with no filtering or
     * formatting. If no argument matches, count stays 0 and the joined text is empty.
     */
    public String formatInputArguments() {
        boolean b = Block.enabled;
        List list = ManagementFactory.getRuntimeMXBean().getInputArguments();
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder();

        for (String string : (List<String>) list) {
            if (b) {
                return string;
            }

            if (!string.startsWith(JvmArgsTask.STRINGS[0])) {
                continue;
            }

            // The post-increment tests the old count, so a space goes before every kept argument
            // except the first: three kept arguments A, B and C give "A B C" and a count of 3.
            if (count++ > 0) {
                stringBuilder.append(" ");
            }

            stringBuilder.append(string);
        }

        return String.format(JvmArgsTask.STRINGS[1], new Object[] {Integer.valueOf(count), stringBuilder.toString()});
    }

    public Object call() {
        return this.formatInputArguments();
    }
}
