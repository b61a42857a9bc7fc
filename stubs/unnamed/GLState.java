// Stand-in for the GL lighting helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GLState {
}
