// Stand-in for an achievement on the achievement map, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapNode extends TextFormats {
}
