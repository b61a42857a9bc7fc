// Stand-in for the unchecked exception carrying a CrashReport, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ReportedException extends RuntimeException {
	private final CrashReport report;
	public ReportedException(CrashReport report) {
		this.report = report;
	}
	public Throwable getCause() {
		return this.report.getCrashCause();
	}
	public CrashReport getCrashReport() {
		return this.report;
	}
}
