// Stand-in for the integer box of world-gen structures, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StructureBoundingBox {
}
