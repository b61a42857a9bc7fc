// Stand-in for the plain x,y,z position returned as a Vector, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FixedVector implements Vector {
}
