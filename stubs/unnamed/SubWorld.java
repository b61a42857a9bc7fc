// Stand-in for the server world of another dimension sharing the main world's data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SubWorld extends WorldState {
}
