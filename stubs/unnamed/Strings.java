// Stand-in for the painting motive, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Strings {
	// the motive table is absent: titles are bounded only by the packet string format
	public static int maxTitleLength = Short.MAX_VALUE;
	public String title;
	public Strings(String title) {
		this.title = title;
	}
	public int sizeX;
	public int sizeY;
	public int texU;
	public int texV;
}
