// Stand-in for the object the integrated server registers in its constructor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LoginNetHandler {
}
