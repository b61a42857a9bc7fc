// Stand-in for an entity predicate, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface EntitySelector {
	boolean test(Entity entity);
}
