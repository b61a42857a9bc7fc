// Stand-in for the achievement toast shown at the top of the screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AchievementToast {
	private MapNode current;
	private boolean informationOnly;
	/**
	 * This stub only stores the achievement, while the game's toast also sets its text and starts
	 * its display timer.
	 */
	public void queueTakenAchievement(MapNode achievement) {
		this.current = achievement;
		this.informationOnly = false;
	}
	public void queueAchievementInformation(MapNode achievement) {
		this.current = achievement;
		this.informationOnly = true;
	}
}
