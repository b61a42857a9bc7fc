// Stand-in for the empty noise-generator base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class NoiseGeneratorBase {
}
