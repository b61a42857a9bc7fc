// Stand-in for the client world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldHolder extends World {
}
