// Stand-in for the empty marker interface of animals and mobs, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ConfigBase {
}
