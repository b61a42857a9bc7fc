// Stand-in for the per-tick update listener returned by World.createUpdateListener, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface UpdateListener {
}
