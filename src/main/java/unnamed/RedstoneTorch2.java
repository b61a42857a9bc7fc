/*
 * Wall-mounted, button-like block whose metadata keeps the facing in the low three bits (1–4:
 * supported by the block at x-1, x+1, z-1, z+1) and a pressed flag in the 8 bit. A right click
 * sets the flag and schedules a tick after tickRate(). When lit is false, that tick clears the
 * flag. When lit is true, the tick and any entity touch look for arrows inside the bounds, and the
 * block stays pressed while any remain. Every change notifies the neighbours of the block and of
 * its support, and losing support drops it as an item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RedstoneTorch2 extends Block {

	/**
	 * Picks between arrow tracking, where release waits until no arrow is inside, and a fixed-time
	 * release; it also sets the tick delay.
	 */
	private final boolean lit;

	protected RedstoneTorch2(int blockId, int texture, boolean lit) {
		super(blockId, texture, Material.CIRCUITS);
		setTickRandomly(true);
		setSoundGroup(CreativeTab.REDSTONE);
		this.lit = lit;
	}

	/**
	 * Returns the collision box; this block has none.
	 */
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return null;
	}

	@Override
	public int tickRate() {
		// Delay before the scheduled tick after a press, or while an arrow stays inside: 30 ticks
		// when lit, 20 otherwise.
		return lit ? 30 : 20;
	}
	
	/**
	 * Whether this block is opaque and a full cube.
	 */
	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	/**
	 * Not rendered as a normal full block.
	 */
	@Override
	public boolean isNormalCube() {
		return false;
	}

	/**
	 * Checks whether the block can be attached on the given side at this position.
	 */
	@Override
	public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
		// side is the clicked face and the support is the block behind it (2 needs z+1, 3 needs
		// z-1, 4 needs x+1, 5 needs x-1); faces 0 and 1 are refused.
		if (side == 2 && world.isSolidBlock(x, y, z + 1)) {
			return true;
		} else if (side == 3 && world.isSolidBlock(x, y, z - 1)) {
			return true;
		} else if (side == 4 && world.isSolidBlock(x + 1, y, z)) {
			return true;
		} else if (side == 5 && world.isSolidBlock(x - 1, y, z)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		// Any one solid horizontal neighbour is enough; the blocks above and below never count.
		if (world.isSolidBlock(x - 1, y, z)) return true;
		else if (world.isSolidBlock(x + 1, y, z)) return true;
		else if (world.isSolidBlock(x, y, z - 1)) return true;
		else if (world.isSolidBlock(x, y, z + 1)) return true;
		return false;
	}

	/**
	 * Returns the metadata for a newly placed block: the facing plus the pressed bit.
	 */
	@Override
	public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		int currentMeta = world.getBlockMetadata(x, y, z);
		// The 8 bit is carried over from the metadata already stored at the position; the facing
		// is replaced below.
		int pressedBit = currentMeta & 8;
		int facing = currentMeta & 7;

		// Uses the same test as canPlaceBlockOnSide and maps side 2→4, 3→3, 4→2, 5→1; a clicked
		// face with no support falls back to getAutoFacing.
		if (side == 2 && world.isSolidBlock(x, y, z + 1)) {
			facing = 4;
		} else if (side == 3 && world.isSolidBlock(x, y, z - 1)) {
			facing = 3;
		} else if (side == 4 && world.isSolidBlock(x + 1, y, z)) {
			facing = 2;
		} else if (side == 5 && world.isSolidBlock(x - 1, y, z)) {
			facing = 1;
		} else {
			facing = getAutoFacing(world, x, y, z);
		}

		return facing + pressedBit;
	}

	private int getAutoFacing(World world, int x, int y, int z) {
		// Tests x-1, x+1, z-1, z+1 in order and returns 1–4 for the first solid one, or 1 if none
		// is solid; solid blocks at x+1 and z-1 give 2.
		return world.isSolidBlock(x - 1, y, z) ? 1 : (world.isSolidBlock(x + 1, y, z) ? 2 : (world.isSolidBlock(x, y, z - 1) ? 3 : (world.isSolidBlock(x, y, z + 1) ? 4 : 1)));
	}

	/**
	 * Called when a neighboring block changes.
	 */
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
		// checkSupport removes the block when no horizontal neighbour is solid. Only if it
		// survives is the wall matching its facing tested, so the block is dropped when its own
		// wall is gone even if another wall still stands.
		if (checkSupport(world, x, y, z)) {
			int facing = world.getBlockMetadata(x, y, z) & 7;
			boolean unsupported = false;

			if (!world.isSolidBlock(x - 1, y, z) && facing == 1) {
				unsupported = true;
			}

			if (!world.isSolidBlock(x + 1, y, z) && facing == 2) {
				unsupported = true;
			}

			if (!world.isSolidBlock(x, y, z - 1) && facing == 3) {
				unsupported = true;
			}

			if (!world.isSolidBlock(x, y, z + 1) && facing == 4) {
				unsupported = true;
			}

			if (unsupported) {
				dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
				world.setBlockIdAndNotify(x, y, z, 0);
			}
		}
	}

	/**
	 * Returns false only after the block has been dropped and cleared, so callers must not act on
	 * the position afterwards.
	 */
	private boolean checkSupport(World world, int x, int y, int z) {
		if (!canPlaceBlockAt(world, x, y, z)) {
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockIdAndNotify(x, y, z, 0);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess iblockaccess, int x, int y, int z) {
		int meta = iblockaccess.getBlockData(x, y, z);
		updateShape(meta);
	}
	
	private void updateShape(int meta) {
		// The box is 0.375 wide, centred on the wall, spans y 0.375–0.625 and stands 0.125 out
		// (0.0625 when pressed); a facing outside 1–4 leaves the previous bounds in place.
		int facing = meta & 7;
		boolean pressed = (meta & 8) > 0;
		float minY = 0.375f;
		float maxY = 0.625f;
		float halfWidth = 0.1875f;
		float depth = 0.125f;
		if (pressed) depth = 0.0625f;
		if (facing == 1) setBlockBounds(0f, minY, 0.5f - halfWidth, depth, maxY, 0.5f + halfWidth);
		else if (facing == 2) setBlockBounds(1f - depth, minY, 0.5f - halfWidth, 1f, maxY, 0.5f + halfWidth);
		else if (facing == 3) setBlockBounds(0.5f - halfWidth, minY, 0f, 0.5f + halfWidth, maxY, depth);
		else if (facing == 4) setBlockBounds(0.5f - halfWidth, minY, 1f - depth, 0.5f + halfWidth, maxY, 1f);
	}
	
	/**
	 * Called when a player clicks the block.
	 */
	@Override
	public void onBlockClicked(World world, int x, int y, int z, Player player) {}

	/**
	 * Called upon block activation (right click on the block.)
	 */
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
		int meta = world.getBlockMetadata(x, y, z);
		int facing = meta & 7;
		// Flips the 8 bit: it is 8 when released and 0 when already pressed, so a pressed block
		// only swallows the click.
		int pressedBit = 8 - (meta & 8);

		if (pressedBit == 0) return true;

		// Press: store the flag, redraw, play the sound at pitch 0.6, notify the neighbours, then
		// schedule the tick that releases or rechecks the block.
		world.setBlockMetadataWithNotify(x, y, z, facing + pressedBit);
		world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, soundName, 0.3F, 0.6F);
		updateNeighbors(world, x, y, z, facing);
		world.scheduleBlockUpdate(x, y, z, id, tickRate());
		return true;
	}

	/**
	 * Called when the block is removed. Args: world, x, y, z, block id, metadata
	 */
	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
		// Only a pressed block gives power, so only then are its neighbours and its support's
		// neighbours told, before the superclass removal.
		if ((meta & 8) > 0) updateNeighbors(world, x, y, z, meta & 7);

		super.breakBlock(world, x, y, z, blockId, meta);
	}

	/**
	 * Powered on every side while pressed.
	 */
	@Override
	public boolean isProvidingWeakPower(BlockAccess iblockaccess, int x, int y, int z, int side) {
		int height = iblockaccess.getBlockData(x, y, z);
		if ((height & 8) > 0) return true;
		return false;
	}

	/**
	 * While pressed, strongly powers only the side facing the block it is attached to.
	 */
	@Override
	public boolean isProvidingStrongPower(BlockAccess iblockaccess, int x, int y, int z, int side) {
		int meta = iblockaccess.getBlockData(x, y, z);
		if ((meta & 8) == 0) return false;
		else {
			int facing = meta & 7;
			// Pairs checked: facing 1 with side 5, 2 with 4, 3 with 3, 4 with 2, and 5 with 1.
			return facing == 5 && side == 1 ? true : (facing == 4 && side == 2 ? true : (facing == 3 && side == 3 ? true : (facing == 2 && side == 4 ? true : facing == 1 && side == 5)));
		}
	}

	/**
	 * This block can provide redstone power.
	 */
	@Override
	public boolean canProvidePower() {
		return true;
	}

	/**
	 * Ticks the block if it's been scheduled
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if (world.clientSide) return;

		int meta = world.getBlockMetadata(x, y, z);
		if ((meta & 8) == 0) return;

		// Lit blocks recheck for arrows, which may keep them pressed; other blocks release
		// unconditionally, at the lower pitch 0.5.
		if (lit) updateState(world, x, y, z);
		else {
			world.setBlockMetadataWithNotify(x, y, z, meta & 7);
			updateNeighbors(world, x, y, z, meta & 7);
			world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, soundName, 0.3F, 0.5F);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		}
	}

	@Override
	public void setBlockBoundsForItemRender() {
		float halfWidth = 0.1875F;
		float halfHeight = 0.125F;
		float halfDepth = 0.125F;
		setBlockBounds(0.5F - halfWidth, 0.5F - halfHeight, 0.5F - halfDepth, 0.5F + halfWidth, 0.5F + halfHeight, 0.5F + halfDepth);
	}

	/**
	 * Called when an entity collides with this block. Args: world, x, y, z, entity
	 */
	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
		if (world.clientSide) return;

		// Only a released lit block reacts to a touch, and the touch alone does not press it;
		// updateState presses it only if an arrow is inside.
		if (!lit) return;

		int meta = world.getBlockMetadata(x, y, z);
		if ((meta & 8) != 0) return;
		updateState(world, x, y, z);
	}

	private void updateState(World world, int x, int y, int z) {
		int meta = world.getBlockMetadata(x, y, z);
		int facing = meta & 7;
		boolean pressed = (meta & 8) != 0;
		
		// minX..maxZ are shared fields, so the shape is recomputed from this block's metadata
		// before those fields build the arrow search box.
		updateShape(meta);
		List<?> arrows = world.getEntitiesOfType(EntityArrow.class, AxisAlignedBB.obtainPooled().create(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ));
		boolean hit = !arrows.isEmpty();

		if (hit && !pressed) {
			world.setBlockMetadataWithNotify(x, y, z, facing | 8);
			updateNeighbors(world, x, y, z, facing);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
			world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, soundName, 0.3F, 0.6F);
		}

		if (!hit && pressed) {
			world.setBlockMetadataWithNotify(x, y, z, facing);
			updateNeighbors(world, x, y, z, facing);
			world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
			world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, soundName, 0.3F, 0.5F);
		}

		// Re-arms the tick while any arrow stays, so the first tick that finds none releases the
		// block and does not reschedule.
		if (hit) world.scheduleBlockUpdate(x, y, z, id, tickRate());
	}

	/**
	 * Notifies around this block and around its support chosen by facing (x-1, x+1, z-1, z+1), or
	 * around the block below for any other facing.
	 */
	private void updateNeighbors(World world, int x, int y, int z, int facing) {
		world.notifyNeighborBlocks(x, y, z, id);
		if (facing == 1) world.notifyNeighborBlocks(x - 1, y, z, id);
		else if (facing == 2) world.notifyNeighborBlocks(x + 1, y, z, id);
		else if (facing == 3) world.notifyNeighborBlocks(x, y, z - 1, id);
		else if (facing == 4) world.notifyNeighborBlocks(x, y, z + 1, id);
		else world.notifyNeighborBlocks(x, y - 1, z, id);
	}
	
	/**
	 * Played at volume 0.3 on press (pitch 0.6) and on release (pitch 0.5).
	 */
	private static final String soundName;

	static {
		
		String value = "";
		char[] chars = value.toCharArray();
		
		int index = 0;
		int length = chars.length;
		
		for (; length > index; ++index) {
			
			switch (index % 5) {
			case 0:
				chars[index] ^= 50;
				break;
			case 1:
				chars[index] ^= 92;
				break;
			case 2:
				chars[index] ^= 126;
				break;
			case 3:
				chars[index] ^= 102;
				break;
			default:
				chars[index] ^= 69;
				break;
			}
		}
		
		value = new String(chars).intern();
		soundName = value;
	}
}
