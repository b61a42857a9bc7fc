// Stand-in for the fishing bobber, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityFishHook extends Entity {
	public Player angler;
	public EntityFishHook(World world, double x, double y, double z, Player angler) {
		super(world);
		this.setPosition(x, y, z);
		this.angler = angler;
	}
	public EntityFishHook(World world, Player angler) {
		super(world);
		this.angler = angler;
	}
	public int reelIn() {
		return 0;
	}
}
