// Stand-in for a crash report section, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CrashReportCategory {
}
