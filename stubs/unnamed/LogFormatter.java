// Stand-in for the log record formatter set on the console and file handlers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LogFormatter extends java.util.logging.Formatter {
	public String format(java.util.logging.LogRecord record) {
		StringBuilder builder = new StringBuilder();
		builder.append(record.getLevel().getName()).append(' ').append(this.formatMessage(record)).append('\n');
		if (record.getThrown() != null) {
			java.io.StringWriter writer = new java.io.StringWriter();
			record.getThrown().printStackTrace(new java.io.PrintWriter(writer));
			builder.append(writer.toString());
		}
		return builder.toString();
	}
}
