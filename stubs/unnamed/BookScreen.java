// Stand-in for the book screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BookScreen extends Screen {
}
