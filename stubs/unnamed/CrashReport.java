// Stand-in for the crash report, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CrashReport {
	private final String description;
	private final Throwable cause;
	private final java.util.List categories = new java.util.ArrayList();
	public CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}
	public static CrashReport makeCrashReport(Throwable cause, String description) {
		return new CrashReport(description, cause);
	}
	public String getDescription() {
		return this.description;
	}
	public Throwable getCrashCause() {
		return this.cause;
	}
	public CrashReportCategory addCategory(String name) {
		return this.addCategory(name, 1);
	}
	public CrashReportCategory addCategory(String name, int stackDepth) {
		CrashReportCategory category = new CrashReportCategory(this, name);
		this.categories.add(category);
		return category;
	}
	private CrashReportCategory section;
	public CrashReportCategory getSection() {
		if (this.section == null) {
			this.section = new CrashReportCategory(this, this.description);
		}
		return this.section;
	}
}
