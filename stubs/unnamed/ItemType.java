// Stand-in for the map data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemType {
}
