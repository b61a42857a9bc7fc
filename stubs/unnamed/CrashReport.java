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
	// the report's text: what crashed, the stack trace, then each section's details
	public String getCompleteReport() {
		java.io.StringWriter trace = new java.io.StringWriter();
		if (this.cause != null) {
			this.cause.printStackTrace(new java.io.PrintWriter(trace));
		}
		// Holds only the description and the trace before the sections. The game's report also
		// adds a header, the time and system details.
		StringBuilder text = new StringBuilder("Description: " + this.description + "\n\n" + trace + "\n");
		if (this.section != null) {
			text.append(this.section.getText()).append("\n");
		}
		for (int i = 0; i < this.categories.size(); ++i) {
			text.append(((CrashReportCategory)this.categories.get(i)).getText()).append("\n");
		}
		return text.toString();
	}
	public void saveToFile(java.io.File file) {
		file.getParentFile().mkdirs();
		try {
			java.io.FileWriter writer = new java.io.FileWriter(file);
			writer.write(this.getCompleteReport());
			writer.close();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
	public CrashReportCategory getSection() {
		if (this.section == null) {
			this.section = new CrashReportCategory(this, this.description);
		}
		return this.section;
	}
}
