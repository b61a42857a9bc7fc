// Stand-in for the stronghold end room in the stronghold piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VillageHouse2 extends StrongholdPiece {
}
