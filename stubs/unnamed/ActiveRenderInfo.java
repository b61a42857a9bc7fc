// Stand-in for the static camera/view info, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ActiveRenderInfo {
	public static float x;
	public static float y;
	public static float z;
	/**
	 * Empty here, while the game reads the GL matrices and fills the view rotation and camera
	 * offsets.
	 */
	public static void updateRenderInfo(Player player, boolean mirrored) {
	}
	public static int getBlockIdAtEntityViewpoint(World world, LivingCreature entity, float partialTicks) {
		return world.getBlockId(MathHelper.floorDouble(entity.posX), MathHelper.floorDouble(entity.posY + (double)entity.getEyeHeight()), MathHelper.floorDouble(entity.posZ));
	}
}
