// Stand-in for the falling, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GenerationState extends Block {
}
