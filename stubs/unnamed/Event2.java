// Stand-in for the one trade recipe, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Event2 {
}
