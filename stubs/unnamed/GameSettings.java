// Stand-in for the game options, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameSettings {
}
