// Stand-in for the biome-choosing layer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeShoreLayer extends BiomeLayer {
}
