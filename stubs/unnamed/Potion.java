// Stand-in for the potion type table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Potion {
}
