// Stand-in for the player capabilities, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerAbilities {
	public boolean disableDamage;
	public boolean isFlying;
	public boolean allowFlying;
	public boolean isCreativeMode;
	public boolean allowEdit = true;
	private float flySpeed;
	private float walkSpeed;
	public float getFlySpeed() {
		return this.flySpeed;
	}
	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}
	public float getWalkSpeed() {
		return this.walkSpeed;
	}
	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}
	public void readCapabilities(NBTTagCompound tag) {
		}
	public void writeCapabilities(NBTTagCompound tag) {
		}
}
