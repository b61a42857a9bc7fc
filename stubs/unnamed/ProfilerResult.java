// Stand-in for the one profiler section result, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProfilerResult implements Comparable {
}
