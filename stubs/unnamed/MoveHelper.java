// Stand-in for the entity move/look control made by LivingCreature, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MoveHelper {
	private final LivingCreature entity;
	private double lookX;
	private double lookY;
	private double lookZ;
	private float deltaLookYaw;
	private float deltaLookPitch;
	private boolean isLooking;
	public MoveHelper(LivingCreature entity) {
			this.entity = entity;
		}
	public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
			this.lookX = x;
			this.lookY = y;
			this.lookZ = z;
			this.deltaLookYaw = deltaYaw;
			this.deltaLookPitch = deltaPitch;
			this.isLooking = true;
		}
	public void faceEntity(Entity target, float deltaYaw, float deltaPitch) {
			this.setLookAt(target.posX, target.posY + (double) target.getEyeHeight(), target.posZ, deltaYaw, deltaPitch);
		}
	public void onUpdateLook() {
		}
	public void onUpdateMoveHelper() {
		}
}
