// Stand-in for the dropped item entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityItem extends Entity {
}
