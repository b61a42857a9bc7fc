// Stand-in for the generic four-legged model base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class QuadrupedModel2 extends Model {
}
