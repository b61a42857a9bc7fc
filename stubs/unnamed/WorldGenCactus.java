// Stand-in for the cactus feature of the biome decorator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldGenCactus extends Feature {
}
