/*
 * Holds a name and a LogSink in two final fields.
 */
package unnamed;

public class NamedValue {
	public final String name;
	public final LogSink value;

	public NamedValue(String name, LogSink value) {
		this.name = name;
		this.value = value;
	}
}
