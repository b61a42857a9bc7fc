// Stand-in for the crash report, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CrashReport {
}
