// Stand-in for the player capabilities, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerAbilities {
}
