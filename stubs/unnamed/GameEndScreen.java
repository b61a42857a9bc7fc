// Stand-in for the end-of-game screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameEndScreen extends Screen {
}
