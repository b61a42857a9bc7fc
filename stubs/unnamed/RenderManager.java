// Stand-in for the entity render dispatcher singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RenderManager {
}
