// Stand-in for the position source, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Positioned {
	World getWorld();
}
