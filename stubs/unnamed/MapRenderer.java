// Stand-in for the map item renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapRenderer {
}
