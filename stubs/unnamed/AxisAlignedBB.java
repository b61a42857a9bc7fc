// Stand-in for the axis-aligned bounding box, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AxisAlignedBB {
}
