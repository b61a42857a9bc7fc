// Stand-in for the GL texture-unit helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OpenGlHelper {
}
