// Stand-in for the world-gen feature base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Feature {
}
