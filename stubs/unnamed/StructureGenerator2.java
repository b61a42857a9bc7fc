// Stand-in for the cave generator of the nether chunk generator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StructureGenerator2 extends Carver {
}
