// Stand-in for the player capabilities, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerAbilities {
	public boolean disableDamage;
	public boolean isFlying;
	public boolean allowFlying;
	public boolean isCreativeMode;
	public boolean allowEdit = true;
	// the game's starting speeds, each under the getter whose callers mean it: Player walks at getFlySpeed and flies at getWalkSpeed
	private float flySpeed = 0.1F;
	private float walkSpeed = 0.05F;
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
	/**
	 * Both empty here; the game stores these flags and speeds in an abilities tag.
	 */
	public void readCapabilities(NBTTagCompound tag) {
		}
	public void writeCapabilities(NBTTagCompound tag) {
		}
}
