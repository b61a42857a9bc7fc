// Stand-in for the statistic base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TextFormats {
	public static final java.text.NumberFormat numberFormat = java.text.NumberFormat.getIntegerInstance(java.util.Locale.US);
	public static final java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
	public final int statId;
	private final String statName;
	private final DurationFormatter formatter;
	public TextFormats(int statId, String statName, DurationFormatter formatter) {
		this.statId = statId;
		this.statName = statName;
		this.formatter = formatter;
	}
	public TextFormats(int statId, String statName) {
		this(statId, statName, null);
	}
	public String getStatName() {
		return this.statName;
	}
	public TextFormats register() {
		// The public register adds the statistic to its lists and throws on a duplicate id, but
		// here it only returns this.
		return this;
	}
	public String format(int value) {
		return this.formatter != null ? this.formatter.format(value) : numberFormat.format(value);
	}
	public boolean isItemStackRef() {
			return false;
		}
}
