// Stand-in for the player food/hunger state, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FoodStats {
}
