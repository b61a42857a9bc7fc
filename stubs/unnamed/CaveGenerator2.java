// Stand-in for the structure generator of the second terrain generator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CaveGenerator2 {
}
