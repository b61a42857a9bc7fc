// Stand-in for the achievement table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AchievementList {
}
