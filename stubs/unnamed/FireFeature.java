// Stand-in for the no-arg feature placed rand, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FireFeature extends Feature {
}
