// Stand-in for the horizontal facing with getOffsetX/getOffsetZ and a static lookup from the dispenser metadata, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum Rotation {
}
