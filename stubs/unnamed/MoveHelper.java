// Stand-in for the entity move/look control made by LivingCreature, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MoveHelper {
}
