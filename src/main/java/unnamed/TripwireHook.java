/*
 * Defines a low, non-colliding block that drops string and keeps its state in metadata. Bit 1 is
 * set while a triggering entity is inside, bit 2 is set when placed where the canSeeSky check
 * below fails, bit 4 is read for its box, and bit 8 is set on shear harvesting. Contact or a
 * scheduled tick runs updatePowered, which flips bit 1 and calls propagatePower to scan the wire
 * line for a facing hook block to update. canConnect lets callers test whether a neighbor joins a
 * piece.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TripwireHook extends Block {

	public TripwireHook(int id) {
		super(id, 173, Material.CIRCUITS);
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
		this.setTickRandomly(true);
	}
	
	@Override
	public int tickRate() {
		return 10;
	}
	
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return null;
	}
	
	@Override
	public boolean isOpaqueCube() {
		return false;
	}
	
	@Override
	public boolean isNormalCube() {
		return false;
	}
	
	@Override
	public int getRenderBlockPass() {
		return 1;
	}
	
	@Override
	public int getRenderType() {
		return 30;
	}
	
	@Override
	public int idDropped(int metadata, Random random, int fortune) {
		return Item.string.itemId;
	}
	
	@Override
	public int idPicked(World world, int x, int y, int z) {
		return Item.string.itemId;
	}
	
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
		int metadata = world.getBlockMetadata(x, y, z);
		boolean suspended = (metadata & 2) == 2;
		boolean unsupported = !world.canSeeSky(x, y - 1, z);
		// Bit 2 was set at placement to match the canSeeSky test, so a mismatch means that test
		// has changed and the block drops itself.
		if(suspended != unsupported) {
			this.dropBlockAsItem(world, x, y, z, metadata, 0);
			world.setBlockIdAndNotify(x, y, z, 0);
		}
	}
	
	@Override
	public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
		int metadata = access.getBlockData(x, y, z);
		boolean attached = (metadata & 4) == 4;
		boolean suspended = (metadata & 2) == 2;
		if(!suspended) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F);
		} else if(!attached) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		} else {
			this.setBlockBounds(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
		}
	}
	
	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		int metadata = world.canSeeSky(x, y - 1, z) ? 0 : 2;
		world.setBlockMetadataWithNotify(x, y, z, metadata);
		this.propagatePower(world, x, y, z, metadata);
	}
	
	@Override
	public void breakBlock(World world, int x, int y, int z, int oldId, int metadata) {
		// Removal propagates using the stored metadata with bit 1 set.
		this.propagatePower(world, x, y, z, metadata | 1);
	}
	
	@Override
	public void onBlockHarvested(World world, int x, int y, int z, int metadata, Player player) {
		if(world.clientSide) {
			return;
		}
		// flag 8 is set when the wire is cut with shears
		if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemId == Item.shears.itemId) {
			world.setBlockMetadataWithNotify(x, y, z, metadata | 8);
		}
	}
	
	// walks along the wire in both directions and updates a facing hook at the end
	private void propagatePower(World world, int x, int y, int z, int metadata) {
		// Sides 0 and 1 of the Direction tables are each scanned up to 41 blocks. The scan stops
		// at the first block that is neither wire nor hook, and a hook is updated with the
		// distance only when its low two bits face back along the scan.
		for(int side = 0; side < 2; ++side) {
			for(int distance = 1; distance < 42; ++distance) {
				int checkX = x + Direction.offsetX[side] * distance;
				int checkZ = z + Direction.offsetZ[side] * distance;
				int id = world.getBlockId(checkX, y, checkZ);
				if(id == Block.TripwireHookBlock.id) {
					if((world.getBlockMetadata(checkX, y, checkZ) & 3) == Direction.rotateOpposite[side]) {
						Block.TripwireHookBlock.updateHookState(world, checkX, y, checkZ, id, world.getBlockMetadata(checkX, y, checkZ), true, distance, metadata);
					}
					break;
				}
				if(id != Block.TripwireBlock.id) {
					break;
				}
			}
		}
	}
	
	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
		if(world.clientSide) {
			return;
		}
		// While bit 1 is set, contacts are ignored and the scheduled tick does the rechecking.
		if((world.getBlockMetadata(x, y, z) & 1) == 1) {
			return;
		}
		this.updatePowered(world, x, y, z);
	}
	
	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if(world.clientSide) {
			return;
		}
		// Random ticks also arrive here, so only a triggered piece acts.
		if((world.getBlockMetadata(x, y, z) & 1) != 1) {
			return;
		}
		this.updatePowered(world, x, y, z);
	}
	
	private void updatePowered(World world, int x, int y, int z) {
		byte changed = 0;
		int metadata = world.getBlockMetadata(x, y, z);
		boolean wasPowered = (metadata & 1) == 1;
		boolean triggered = false;
		// The entity box comes from minX through maxZ, whatever setBlockBoundsBasedOnState last
		// left on this object.
		List entities = world.getEntitiesWithinBox((Entity)null, 
				AxisAlignedBB.obtainPooled().create((double)x + this.minX, (double)y + this.minY, (double)z + this.minZ, (double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ));
		if(!entities.isEmpty()) {
			Iterator iterator = entities.iterator();
			while(iterator.hasNext()) {
				Entity entity = (Entity)iterator.next();
				if(!entity.doesEntityNotTriggerPressurePlate()) {
					triggered = true;
					break;
				}
			}
		}
		if(triggered && !wasPowered) {
			metadata |= 1;
			changed = 1;
		}
		if(!triggered && wasPowered) {
			metadata &= -2;
			changed = 1;
		}
		if(changed != 0) {
			world.setBlockMetadataWithNotify(x, y, z, metadata);
			this.propagatePower(world, x, y, z, metadata);
		}
		// While anything triggers it, a check is rescheduled every tickRate of 10, so bit 1 clears
		// on the first check that finds no entity.
		if(triggered) {
			world.scheduleBlockUpdate(x, y, z, id, this.tickRate());
		}
	}
	
	public static boolean canConnect(BlockAccess access, int x, int y, int z, int metadata, int side) {
		int checkX = x + Direction.offsetX[side];
		int checkY = y;
		int checkZ = z + Direction.offsetZ[side];
		int id = access.getBlockId(checkX, checkY, checkZ);
		boolean suspended = (metadata & 2) == 2;
		// A hook joins only when its low two bits face back toward this side; a wire joins only if
		// its bit 2 matches this piece's bit 2.
		if(id == Block.TripwireHookBlock.id) {
			int otherMetadata = access.getBlockData(checkX, checkY, checkZ);
			return (otherMetadata & 3) == Direction.rotateOpposite[side];
		}
		if(id == Block.TripwireBlock.id) {
			int otherMetadata = access.getBlockData(checkX, checkY, checkZ);
			boolean otherSuspended = (otherMetadata & 2) == 2;
			return suspended == otherSuspended;
		}
		return false;
	}
	
}
