// Stand-in for the view-frustum planes from FrustumFactory.getInstance, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Frustum {
}
