// Stand-in for the world info, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RuleSet {
}
