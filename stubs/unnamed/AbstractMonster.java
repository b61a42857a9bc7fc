// Stand-in for the hostile-mob base, which no file of the tree holds: only the members the tree calls; a monster (the tree's monster marker, Defaults) goes for the nearest player in reach it can see, hits it when close, seeks the dark and spawns only where it is dark.
package unnamed;

public abstract class AbstractMonster extends PathfindingMob implements Defaults {
	protected int attackStrength = 2;
	public AbstractMonster(World world) {
		super(world);
		this.experienceValue = 5;
	}
	protected Entity createTarget() {
		Player player = this.world.getClosestVulnerablePlayerToEntity(this, 16.0D);
		return player != null && this.canSeeEntity(player) ? player : null;
	}
	protected void onTargetTick(Entity target, float distance) {
		if (this.attackTime <= 0 && distance < 2.0F && target.boundingBox.maxY > this.boundingBox.minY && target.boundingBox.minY < this.boundingBox.maxY) {
			this.attackTime = 20;
			target.attackEntityFrom(DamageSource.causeMobDamage(this), this.attackStrength);
		}
	}
	public float getPathWeight(int x, int y, int z) {
		return 0.5F - this.world.getBrightness(x, y, z, 0);
	}
	/**
	 * This stub rolls only the light value against a number below 8, while the game's hostile mob
	 * also rejects spots whose sky light beats a roll below 32.
	 */
	public boolean getCanSpawnHere() {
		return this.world.getLightValue(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY), MathHelper.floorDouble(this.posZ)) <= this.random.nextInt(8) && super.getCanSpawnHere();
	}
}
