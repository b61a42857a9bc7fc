// Stand-in for the checked save-lock error in throws clauses of World.saveWorld, ChunkProvider.saveChunk, WorldSaveHandler2, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SessionLockException extends Exception {
}
