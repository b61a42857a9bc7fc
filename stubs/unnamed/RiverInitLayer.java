// Stand-in for the biome layer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RiverInitLayer extends BiomeLayer {
}
