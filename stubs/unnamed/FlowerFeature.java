// Stand-in for the second hanging-block feature of the nether population, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FlowerFeature extends Feature {
}
