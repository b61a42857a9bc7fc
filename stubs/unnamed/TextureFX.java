// Stand-in for the animated texture base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TextureFX {
}
