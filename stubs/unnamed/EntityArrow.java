// Stand-in for the arrow entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityArrow extends Entity {
}
