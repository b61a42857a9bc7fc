// Stand-in for the unchecked exception carrying a CrashReport, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ReportedException extends RuntimeException {
}
