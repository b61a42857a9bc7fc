// Stand-in for the single-biome source for flat worlds, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FixedBiomeSource extends BiomeSource {
}
