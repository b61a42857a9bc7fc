// Stand-in for the return type of World.getWorldBorder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldBorder {
}
