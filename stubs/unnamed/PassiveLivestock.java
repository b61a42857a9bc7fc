// Stand-in for the chicken, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PassiveLivestock extends AnimalEntity {
	public float prevSwing;
	public float prevWalkPhase;
	public float prevTilt;
	public float walkPhase;
	public PassiveLivestock(World world) {
			super(world);
		}
	public int getMaxHealth() {
			// 20 here; the game's chicken has a maximum health of 4.
			return 20;
		}
}
