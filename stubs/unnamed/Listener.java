// Stand-in for the trading-partner interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Listener {
	void setState(RecipeLookup2 recipes);
	Player getEntity();
	RecipeLookup2 getState(Player player);
}
