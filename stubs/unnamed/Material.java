// Stand-in for the block material, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Material {
}
