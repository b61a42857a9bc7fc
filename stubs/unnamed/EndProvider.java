// Stand-in for the world provider of dimension 1, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EndProvider extends WorldProvider {
	public String getDimensionName() {
		return this.getClass().getSimpleName();
	}
}
