// Stand-in for the static weighted pick, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WeightedRandom {
}
