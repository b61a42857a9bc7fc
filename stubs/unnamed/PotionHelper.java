// Stand-in for the static potion-effect helpers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PotionHelper {
	public static int calcPotionLiquidColor(java.util.Collection effects) {
			// Zero here; the game blends the effects' colours.
			return 0;
		}
	public static boolean hasAmbientEffect(java.util.Collection effects) {
			return false;
		}
}
