// Stand-in for the body-yaw helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BodyHelper {
}
