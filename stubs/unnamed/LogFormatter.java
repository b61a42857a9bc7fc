// Stand-in for the log record formatter set on the console and file handlers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LogFormatter extends java.util.logging.Formatter {
}
