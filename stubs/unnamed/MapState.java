// Stand-in for the achievement state for MapScreen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapState {
}
