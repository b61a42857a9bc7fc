/*
 * A Callable that builds a status string from a RuleSet. call delegates to buildStatus, which
 * fills the format with the game type's name and id, the hardcore flag and whether commands are
 * allowed, in that order.
 */
package unnamed;

import java.util.concurrent.Callable;

class StatusCallable implements Callable {
    final RuleSet data;
	/**
	 * Built once in the static initializer and given four arguments by buildStatus; any specifier
	 * beyond four makes String.format throw, and any argument without a specifier is ignored.
	 */
	private static final String format;

    static {
        // Decodes the XOR-obfuscated format string.
        char[] chars = "".toCharArray();
        // Position-cycled XOR with keys 125, 57, 124, 26, 120; position 5 wraps back to key 125.
        int n = 0;
        while (n < chars.length) {
            int key;
            switch (n % 5) {
                case 0: {
                    key = 125;
                    break;
                }
                case 1: {
                    key = 57;
                    break;
                }
                case 2: {
                    key = 124;
                    break;
                }
                case 3: {
                    key = 26;
                    break;
                }
                default: {
                    key = 120;
                    break;
                }
            }
            chars[n] = (char) (chars[n] ^ key);
            n++;
        }
        format = new String(chars).intern();
    }

    StatusCallable(RuleSet dataOutput) {
        this.data = dataOutput;
    }

    public String buildStatus() {
        // The RuleSet is read on every call, so the string reflects its state at that moment
        // rather than at construction.
        return String.format(format, this.data.getGameType().name(), Integer.valueOf(this.data.getGameType().getId()), Boolean.valueOf(this.data.isHardcore()), Boolean.valueOf(this.data.areCommandsAllowed()));
    }

    public Object call() {
        return this.buildStatus();
    }
}
