// Stand-in for the structure start of VillageStructure, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VillageStart extends StructureComponentGroup {
}
