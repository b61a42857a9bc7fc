// Stand-in for the humanoid mob model, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DefaultModel extends HeadModel {
}
