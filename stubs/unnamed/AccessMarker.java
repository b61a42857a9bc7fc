// Stand-in for the compiler access marker, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AccessMarker {
}
