// Stand-in for the entity renderer base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class EntityRenderer {
	protected RenderManager renderManager;
}
