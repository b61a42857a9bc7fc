// Stand-in for the owner of the SuffixFilter file-name filter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Game {
}
