// Stand-in for the reed/sugar-cane feature, no-arg, BiomeDecorator.reedGen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldGenSugarCane extends Feature {
}
