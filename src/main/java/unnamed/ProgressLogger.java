/*
 * Receives progress callbacks through ChunkSaveContext and turns them into log lines, ignoring
 * every callback except setLoadingProgress. That method writes at most one line per second to the
 * static logger on net.minecraft.a, prefixed with a constant built once when the class loads. The
 * timestamp in lastLogTime is the only state that carries over between calls.
 */
package unnamed;

public class ProgressLogger implements ChunkSaveContext {
    /**
     * Time of the last log line in milliseconds; the constructor sets it to the current time, so
     * no line is written until at least one second after construction.
     */
    private long lastLogTime;
    final net.minecraft.a owner;
    private static final String logPrefix;

    static {
        // Decodes the XOR-obscured prefix constant
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch(index % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }
        logPrefix = new String(chars).intern();
    }

    public ProgressLogger(net.minecraft.a owner) {
        this.owner = owner;
        this.lastLogTime = System.currentTimeMillis();
    }

    /**
     * Loading, saving, reset and done notices are accepted and ignored; only progress values
     * produce output.
     */
    public void displayLoadingString(String message) {
    }

    public void displaySavingString(String message) {
    }

    public void setLoadingProgress(int progress) {
        // log at most once per second
        if(System.currentTimeMillis() - this.lastLogTime >= 1000L) {
            this.lastLogTime = System.currentTimeMillis();
            // Values reported inside the one-second window are dropped, not buffered, so the value
            // logged is the first to arrive after the window ends. The trailing empty string turns
            // the concatenation into text.
            net.minecraft.a.logger.info(logPrefix + progress + "");
        }

    }

    public void resetProgress() {
    }

    public void setDoneWorking(String message) {
    }
}
