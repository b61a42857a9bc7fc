// Stand-in for the stats-screen list with sortColumn/sortOrder/screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatsSlot {
}
