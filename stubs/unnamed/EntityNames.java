// Stand-in for the entity registry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityNames {
}
