// Stand-in for the game-mode enum, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum GameMode {
}
