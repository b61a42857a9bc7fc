// Stand-in for the server command base of ResetCommand/SetSpawnCommand, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Command {
}
