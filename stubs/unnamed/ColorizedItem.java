// Stand-in for the block item with tinted variants, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ColorizedItem extends Item {
}
