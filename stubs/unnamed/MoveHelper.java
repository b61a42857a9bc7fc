// Stand-in for the entity move/look control made by LivingCreature, which no file of the tree holds: only the members the tree calls; a look target turns the head, a move target (from the path navigator) turns the body toward it, walks at its speed and jumps onto a higher point.
package unnamed;

public class MoveHelper {
	private final LivingCreature entity;
	private double lookX;
	private double lookY;
	private double lookZ;
	private float deltaLookYaw;
	private float deltaLookPitch;
	private boolean isLooking;
	private double moveX;
	private double moveY;
	private double moveZ;
	private float speed;
	private boolean isMoving;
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
	public void setMoveTo(double x, double y, double z, float speed) {
		this.moveX = x;
		this.moveY = y;
		this.moveZ = z;
		this.speed = speed;
		this.isMoving = true;
	}
	public void onUpdateLook() {
		// With no look target the head stays where it is; the game's look helper instead eases the
		// head back toward the body's yaw and keeps it within 75 degrees of the body while a path
		// is followed.
		if (this.isLooking) {
			this.isLooking = false;
			double dx = this.lookX - this.entity.posX;
			double dy = this.lookY - (this.entity.posY + (double)this.entity.getEyeHeight());
			double dz = this.lookZ - this.entity.posZ;
			float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			float pitch = (float)-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
			this.entity.rotationPitch = this.entity.updateRotation(this.entity.rotationPitch, pitch, this.deltaLookPitch);
			this.entity.rotationYawHead = this.entity.updateRotation(this.entity.rotationYawHead, yaw, this.deltaLookYaw);
		}
	}
	public void onUpdateMoveHelper() {
		this.onUpdateLook();
		this.entity.setMoveForward(0.0F);
		if (this.isMoving) {
			this.isMoving = false;
			double dx = this.moveX - this.entity.posX;
			double dz = this.moveZ - this.entity.posZ;
			double dy = this.moveY - (double)MathHelper.floorDouble(this.entity.boundingBox.minY + 0.5D);
			if (dx * dx + dz * dz + dy * dy >= 2.5E-7D) {
				float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
				this.entity.rotationYaw = this.entity.updateRotation(this.entity.rotationYaw, yaw, 30.0F);
				this.entity.setAIMoveSpeed(this.speed);
				this.entity.setMoveForward(this.speed);
				if (dy > 0.0D && dx * dx + dz * dz < 1.0D) {
					this.entity.getJumpHelper().markPending();
				}
			}
		}
	}
}
