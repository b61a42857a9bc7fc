/*
 * On window close, prints a message to standard error and ends the process with status 1. The
 * message is built once in the static initializer by XOR-ing each char with a key that repeats
 * every five positions (28, 69, 41, 127, 6), then interned.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseHandler extends WindowAdapter
{
    private static final String exitMessage;

    /**
     * Prints the exit message and terminates the process.
     */
    @Override
    public void windowClosing(final WindowEvent event) {
        System.err.println(exitMessage);
        // A nonzero status; System.exit stops the JVM and never returns to the caller.
        System.exit(1);
    }

    static
    {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;

        while (index < length)
        {
            final char c = chars[index];
            char key;

            switch (index % 5)
            {
                case 0:
                    key = 28;
                    break;

                case 1:
                    key = 69;
                    break;

                case 2:
                    key = 41;
                    break;

                case 3:
                    key = 127;
                    break;

                default:
                    key = 6;
            }

            chars[index] = (char)(c ^ key);
            ++index;
        }

        exitMessage = (new String(chars)).intern();
    }
}
