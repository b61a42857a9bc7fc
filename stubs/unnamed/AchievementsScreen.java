// Stand-in for the achievements screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AchievementsScreen extends Screen {
}
