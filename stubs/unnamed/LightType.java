// Stand-in for the sky or block light, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum LightType {
}
