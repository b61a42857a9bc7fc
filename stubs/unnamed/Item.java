// Stand-in for the game's item base and item table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Item {
}
