// Stand-in for the server-side progress interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkSaveContext {
}
