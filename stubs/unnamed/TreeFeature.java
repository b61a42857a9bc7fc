// Stand-in for the tree feature of ForestBiome, no-arg, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TreeFeature extends Feature {
}
