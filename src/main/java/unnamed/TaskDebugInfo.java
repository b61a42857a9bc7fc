/*
 * A Callable that sums up a WorldHolder's task list as a string: the task count, then the label,
 * then the list's own toString. call only delegates to describe, so the summary is rebuilt on
 * every invocation and shows the list as it is at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

class TaskDebugInfo implements Callable {

    TaskDebugInfo(final WorldHolder scheduler) {
        super();
        this.scheduler = scheduler;
    }

    @Override
	public Object call() {
        return this.describe();
    }

    public String describe() {
        return (this.scheduler.tasks.size()) + label
                + this.scheduler.tasks.toString();
    }

    final  WorldHolder            scheduler;
    private static final String label;

    // Decodes the string constant in place.
    static {

        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        while (index < length) {
            int key;
            // Keys cycle with position modulo 5, so position 6 uses 6 % 5 = 1, key 14.
            switch (index % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 42;
            }

            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }

        label = new String(chars).intern();
    }
}
