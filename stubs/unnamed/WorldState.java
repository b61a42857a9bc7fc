// Stand-in for the server world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldState extends World {
}
