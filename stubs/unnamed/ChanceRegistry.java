// Stand-in for the smelting recipe registry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChanceRegistry {
}
