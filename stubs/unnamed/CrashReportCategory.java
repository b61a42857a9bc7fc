// Stand-in for a crash report section, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CrashReportCategory {
	private final CrashReport report;
	private final String name;
	private final java.util.List details = new java.util.ArrayList();
	public CrashReportCategory(CrashReport report, String name) {
		this.report = report;
		this.name = name;
	}
	public void addDetail(String key, Object value) {
		if (value instanceof java.util.concurrent.Callable) {
			this.addCrashSectionCallable(key, (java.util.concurrent.Callable)value);
		} else {
			this.details.add(key + ": " + value);
		}
	}
	public String getText() {
		StringBuilder text = new StringBuilder("-- " + this.name + " --\n");
		for (int i = 0; i < this.details.size(); ++i) {
			text.append("\t").append(this.details.get(i)).append("\n");
		}
		return text.toString();
	}
	public static String getLocation(int x, int y, int z) {
		// Only the plain coordinates. The game's version also names the chunk and region that hold
		// them.
		return x + ", " + y + ", " + z;
	}
	public static void addBlockDetails(CrashReportCategory category, int x, int y, int z, int blockId, int metadata) {
		category.addDetail(getLocation(x, y, z), blockId + ":" + metadata);
	}
	public static String getLocation(double x, double y, double z) {
		return x + ", " + y + ", " + z;
	}
	public void addCrashSectionCallable(String name, java.util.concurrent.Callable callable) {
		try {
			this.addDetail(name, callable.call());
		} catch (Throwable error) {
			this.addDetail(name, error);
		}
	}
}
