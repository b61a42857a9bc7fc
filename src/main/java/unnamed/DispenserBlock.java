/*
 * Defines a machine block that owns a DispenserBlockEntity and faces one of four horizontal
 * directions, stored as metadata 2 to 5. The facing is first set from opaque neighbours when the
 * block is added, then from the placer's yaw, and the texture methods use it to pick the front
 * face. A neighbour change from a power-providing block schedules an update, and updateTick then
 * checks power again and dispenses one random slot through the ITEM_TABLE behaviour. Breaking the
 * block scatters its contents as item entities, and getSpawnLocation is a standalone helper that
 * offsets a position along a facing.
 */
package unnamed;

import java.util.Random;

/**
 * Block whose block entity is a DispenserBlockEntity; while blocked, a random tick dispenses one
 * stack using its ITEM_TABLE behaviour.
 */
public class DispenserBlock extends BlockWithTileEntity {
	/**
	 * Maps an item to its DispenseBehavior; tickInventory leaves the slot untouched when the
	 * lookup gives DispenseBehavior.NOOP.
	 */
	public static final DefaultingFunction ITEM_TABLE = new DefaultingFunction(new ItemBase2());
	/**
	 * Used only by breakBlock for drop offsets, chunk sizes and motion; ticks receive their own
	 * Random from the caller.
	 */
	private Random random = new Random();

	protected DispenserBlock(int id) {
		super(id, Material.ROCK);
		// lightValue is also the base texture index. The icon methods add 1 for the front and 17
		// for top and bottom, so 45 gives 45, 46 and 62.
		this.lightValue = 45;
		this.setSoundGroup(CreativeTab.REDSTONE);
	}

	@Override
	public int getRenderType() {
		return 4;
	}

	@Override
	public int idDropped(int meta, Random random, int fortune) {
		// Meta and fortune are ignored, so the same block id drops whatever the facing.
		return Block.DispenserBlock.id;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		super.onBlockAdded(world, x, y, z);
		this.updateFacing(world, x, y, z);
	}
	
	// Faces the block away from an opaque neighbour.
	private void updateFacing(World world, int x, int y, int z) {
		// On the client nothing is changed, so the facing is only ever computed server-side.
		if (world.clientSide) return;
		
		int northId = world.getBlockId(x, y, z - 1);
		int southId = world.getBlockId(x, y, z + 1);
		int westId = world.getBlockId(x - 1, y, z);
		int eastId = world.getBlockId(x + 1, y, z);
		// Later checks win, so an opaque east or west neighbour overrides north and south. Facing
		// stays 3 when neither side of an axis, or both sides, is opaque.
		int facing = 3;
		if (Block.FULL_CUBE[northId] && !Block.FULL_CUBE[southId]) {
			facing = 3;
		}

		// This check and the north one above test opposite conditions, so at most one of them can
		// set the facing.
		if (Block.FULL_CUBE[southId] && !Block.FULL_CUBE[northId]) {
			facing = 2;
		}

		if (Block.FULL_CUBE[westId] && !Block.FULL_CUBE[eastId]) {
			facing = 5;
		}

		if (Block.FULL_CUBE[eastId] && !Block.FULL_CUBE[westId]) {
			facing = 4;
		}

		// Metadata holds a facing from 2 to 5.
		world.setBlockMetadataWithNotify(x, y, z, facing);
	}

	@Override
	public int getBlockTexture(BlockAccess world, int x, int y, int z, int side) {
		// Sides 0 and 1 use lightValue + 17, the side equal to world.getBlockData (the metadata) uses lightValue +
		// 1, and all others use lightValue.
		return side == 1 ? this.lightValue + 17 : (side == 0 ? this.lightValue + 17 : (side == world.getBlockData(x, y, z) ? this.lightValue + 1 : this.lightValue));
	}

	@Override
	public int getTextureFromSide(int side) {
		// Without a world, side 3 shows the front, matching the default facing of 3.
		return side == 1 ? this.lightValue + 17 : (side == 0 ? this.lightValue + 17 : (side == 3 ? this.lightValue + 1 : this.lightValue));
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
		// The client consumes the click without opening anything; only the server looks up the
		// inventory.
		if (world.clientSide) {
			return true;
		} else {
			// The cast assumes any block entity here is a DispenserBlockEntity; when there is
			// none, nothing is handed to the player, but the click still counts as handled.
			DispenserBlockEntity dispenser = (DispenserBlockEntity) world.getBlockEntity(x, y, z);
			if (dispenser != null) {
				player.onMachineEvent(dispenser);
			}

			return true;
		}
	}

	private void tickInventory(World world, int x, int y, int z) {
		BlockSource dispenser = new BlockSource(world, x, y, z);
		// The source supplies the block entity, which both picks the slot and receives the
		// remainder; a missing entity ends the tick without doing anything.
		DispenserBlockEntity inventory = (DispenserBlockEntity) dispenser.getBlockState();
		if (inventory == null) return;
		
		// A negative slot means nothing can be dispensed, so event 1001 is played instead.
		int slot = inventory.pickRandomSlot();
		if (slot < 0) {
			world.playAuxSFXAtEntity(1001, x, y, z, 0);
		} else {
			ItemStack item = inventory.getStackInSlot(slot);
			DispenseBehavior behavior = (DispenseBehavior) ITEM_TABLE.apply(item.getItem());
			if (behavior != DispenseBehavior.NOOP) {
				// The behaviour gets the source and the slot's stack, and whatever it returns
				// replaces the slot's contents.
				ItemStack spare = behavior.dispense(dispenser, item);
				// An emptied remainder clears the slot to null rather than leaving a zero-count
				// stack.
				inventory.setInventorySlotContents(slot, spare.count == 0 ? null : spare);
			}
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int id) {
		// id > 0 is tested first, so zero or negative ids never index Block.BY_ID.
		if (id > 0 && Block.BLOCKS_BY_ID[id].canProvidePower()) {
			// Power at the block itself or at the block above counts, the same test updateTick
			// repeats when the update fires.
			boolean updated = world.isBlockGettingPower(x, y, z) || world.isBlockGettingPower(x, y + 1, z);
			if (updated) {
				// The 4 from getRenderType2 is reused as the scheduling argument.
				world.scheduleBlockUpdate(x, y, z, this.id, this.getRenderType());
			}
		}
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		// Dispenses only on the server, and only while this block or the one above is blocked.
		if (!world.clientSide && (world.isBlockGettingPower(x, y, z) || world.isBlockGettingPower(x, y + 1, z))) {
			this.tickInventory(world, x, y, z);
		}
	}

	@Override
	public TileEntity createTileEntity(World world) {
		// Every placed block gets its own new DispenserBlockEntity.
		return new DispenserBlockEntity();
	}

	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature entity) {
		// Yaw is rounded to quarter turns: 100 degrees gives floor(1.11 + 0.5) = 1. The & 3 maps
		// negative yaw into 0..3, so -90 gives -1 & 3 = 3.
		int direction = MathHelper.floorDouble((double)(entity.rotationYaw * 4.0F / 360.0F) + 0.5) & 3;
		// Quarter turns 0, 1, 2 and 3 map to facings 2, 5, 3 and 4.
		if (direction == 0) {
			// Yaw 0 gives direction 0 and facing 2; yaw 90 gives direction 1 and facing 5.
			world.setBlockMetadataWithNotify(x, y, z, 2);
		}

		if (direction == 1) {
			world.setBlockMetadataWithNotify(x, y, z, 5);
		}

		if (direction == 2) {
			world.setBlockMetadataWithNotify(x, y, z, 3);
		}

		if (direction == 3) {
			world.setBlockMetadataWithNotify(x, y, z, 4);
		}
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int id, int meta) {
		// Block.enabled is read once, so every later test of enabled in this method sees the same
		// value, and inside the outer branch that value is always false.
		boolean enabled = Block.enabled;
		// Contents are dropped, and super.breakBlock is called, only while Block.enabled is false.
		if (!enabled) {
			Inventory inventory = (DispenserBlockEntity) world.getBlockEntity(x, y, z);
			if (inventory != null) {
				for (int slot = 0; slot < inventory.getSizeInventory(); ++slot) {
					ItemStack item = inventory.getStackInSlot(slot);
					if (enabled) return;

					if (item != null) {
						// Offsets from 0.1 to 0.9 keep each drop inside the block's cell.
						float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
						float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
						float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

						// Drop the stack in random chunks of 10 to 30 items
						while (item.count > 0) {
							// nextInt(21) returns 0 to 20, so each chunk asks for 10 to 30; a
							// stack of 25 that draws 18 leaves 7, and a next draw of 14 is cut to
							// 7.
							int drop = this.random.nextInt(21) + 10;
							if (!enabled) {
								// Clamping makes the last chunk take exactly the rest, so count
								// reaches 0 and the loop ends.
								if(drop > item.count){
								    drop = item.count;
								}
								if(enabled){
									break;
								}
								
								item.count -= drop;
							}

							// Each chunk copies the id and damage; the tag is copied per chunk
							// below.
							EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(item.itemId, drop, item.getRawDamage()));
							if (!enabled) {
							    if(item.hasTag()){
							        entityItem.getEntityItem().setTag((NBTTagCompound)item.getTag().copy());
								}
							} else {
								item.setTag((NBTTagCompound)item.getTag().copy());
							}

							float craftedSpeed = 0.05F;
							entityItem.motionX = (float)this.random.nextGaussian() * craftedSpeed;
							// Gaussian spread with a standard deviation of 0.05, plus 0.2 upward.
							entityItem.motionY = (float)this.random.nextGaussian() * craftedSpeed + 0.2F;
							entityItem.motionZ = (float)this.random.nextGaussian() * craftedSpeed;
							world.spawnEntity(entityItem);
							if(enabled){
								break;
							}
						}
					}
				}
			}

			// Called last, after every slot's items have been spawned.
			super.breakBlock(world, x, y, z, id, meta);
		}
	}

	/**
	 * Offsets the volume's position by 0.7 along the X and Z of the rotation derived from its
	 * light level; Y is unchanged.
	 */
	public static Vector getSpawnLocation(VolumeBounds volume) {
		// The facing comes from volume.getLightLevel(); for a rotation with X offset 1 and Z
		// offset 0, a volume at (10, 64, 20) gives (10.7, 64, 20).
		Rotation rotation = Rotation.fromFacing(volume.getLightLevel());
		double spawnX = volume.getX() + 0.7D * rotation.getOffsetX();
		double spawnY = volume.getY();
		double spawnZ = volume.getZ() + 0.7D * rotation.getOffsetZ();
        return new FixedVector(spawnX, spawnY, spawnZ);
    }
}
