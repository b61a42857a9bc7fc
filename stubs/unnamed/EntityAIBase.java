// Stand-in for the AI task base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class EntityAIBase {
}
