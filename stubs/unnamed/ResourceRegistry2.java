// Stand-in for the static factory of text-tree value nodes, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResourceRegistry2 {
	public static ResourceResult lookup(String text) {
		return new ResourceResult(text);
	}
}
