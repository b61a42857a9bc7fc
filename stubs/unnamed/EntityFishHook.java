// Stand-in for the fishing bobber, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityFishHook extends Entity {
}
