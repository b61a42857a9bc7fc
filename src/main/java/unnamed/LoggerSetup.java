/*
 * Configures a shared static logger to write through one formatter to both the console and an
 * appending log file. setupLogger turns off forwarding to parent handlers, then adds the console
 * handler before attempting the file, so a failure to open the file is still reported on the
 * console.
 */
package unnamed;

import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerSetup {
    public static Logger logger = Logger.getLogger(decode(""));

    /**
     * Each call adds another pair of handlers, so calling it twice duplicates every record.
     */
    public static void setupLogger() {
        LogFormatter fmt = new LogFormatter();
        logger.setUseParentHandlers(false);
        ConsoleHandler ch=new ConsoleHandler();
        ch.setFormatter(fmt);
        logger.addHandler(ch);
        try {
        // The second argument true opens the file in append mode, keeping earlier output.
        FileHandler fh=new FileHandler(decode(""), true);
        fh.setFormatter(fmt);
        logger.addHandler(fh);
        } catch (Exception ex) {
            // Any failure creating the file handler is logged as a warning and setup continues
            // with console output only.
            logger.log(Level.WARNING, decode(""), ex);
        }
    }

    // Strings are stored XOR-scrambled with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
