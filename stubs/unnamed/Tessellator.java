// Stand-in for the vertex batcher that draws through GL, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Tessellator {
}
