// Stand-in for the world renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldRenderer {
}
