// Stand-in for the game's hook dispatcher, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DebugHooks {
}
