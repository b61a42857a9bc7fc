// Stand-in for a textured quad of a ModelBox face, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TexturedPolygon {
}
