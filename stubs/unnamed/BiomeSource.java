// Stand-in for the world biome provider, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeSource {
}
