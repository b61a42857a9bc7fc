// Stand-in for the command sender interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Attackable {
}
