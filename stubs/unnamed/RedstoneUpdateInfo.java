// Stand-in for the torch burn-out record, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RedstoneUpdateInfo {
}
