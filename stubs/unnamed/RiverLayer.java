// Stand-in for the biome layer ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RiverLayer extends BiomeLayer {
}
