// Stand-in for the world settings, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockSettings {
}
