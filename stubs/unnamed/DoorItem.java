// Stand-in for the door item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoorItem extends Item {
	public DoorItem(int id) {
		super(id);
	}
	public static void placeDoorBlock(World world, int x, int y, int z, int meta, Block door) {
		world.setBlock(x, y, z, door.id, meta);
	}
}
