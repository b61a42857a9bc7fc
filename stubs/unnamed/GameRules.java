// Stand-in for the world's game rules table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameRules {
	private final java.util.Map rules = new java.util.HashMap();
	public void setBoolean(String name, boolean value) {
		this.rules.put(name, Boolean.valueOf(value));
	}
	// A rule nobody has set reads as on, the game's default for its drop, fire and spawn rules.
	public boolean getBoolean(String name) {
		// The real table instead gives false for a rule name it does not hold.
		Object value = this.rules.get(name);
		return value == null || ((Boolean)value).booleanValue();
	}
}
