// Stand-in for the particle manager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityRenderDispatcher {
}
