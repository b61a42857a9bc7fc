// Stand-in for the biome base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Biome {
}
