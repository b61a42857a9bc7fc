// Stand-in for the fishing bobber, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityFishHook extends Entity {
	public Player angler;
	public EntityFishHook(World world, double x, double y, double z, Player angler) {
		super(world);
		this.setPosition(x, y, z);
		this.angler = angler;
	}
	// cast from the angler, whose line it is until it is reeled in
	public EntityFishHook(World world, Player angler) {
		super(world);
		this.angler = angler;
		this.setPosition(angler.posX, angler.posY, angler.posZ);
		angler.openContainer = this;
	}
	// reeled in with nothing caught: gone, and the rod does not wear
	public int reelIn() {
		// Always 0 here, while the real hook returns the rod wear for a catch, a pulled entity or
		// ground.
		this.setDead();
		this.angler.openContainer = null;
		return 0;
	}
}
