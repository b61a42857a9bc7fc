// Stand-in for the trade recipe list, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RecipeLookup2 {
}
