// Stand-in for the creative inventory tab, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeTab {
	public static CreativeTab BUILDING;
	public static CreativeTab DECORATION;
	public static CreativeTab REDSTONE;
}
