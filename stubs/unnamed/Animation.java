// Stand-in for a custom texture animation, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Animation {
}
