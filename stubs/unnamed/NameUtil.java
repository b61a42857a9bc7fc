// Stand-in for the static removeMatches, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NameUtil {
}
