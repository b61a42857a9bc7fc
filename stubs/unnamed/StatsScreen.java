// Stand-in for the statistics screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatsScreen extends Screen {
}
