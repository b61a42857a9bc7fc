/*
 * Defines a thin, non-solid block whose metadata gives its shape. Values 2 to 5 are treated as
 * slopes that need extra support and get a taller box. onNeighborBlockChange drops and clears the
 * block when a canSeeSky check fails. Otherwise, for the powered-rail id, it sets or clears bit 8
 * from direct power or from a matching powered piece that canConnectChain and canConnectAt find by
 * walking along the track. Other non-inverted variants pass neighbor power changes to
 * RedstoneWireLogic.
 */
package unnamed;

import java.util.Random;

public class BlockUtil extends Block {
	/**
	 * When set, the shape is read from the low three bits and bit 8 is a flag.
	 */
	final boolean inverted;

	public static final boolean isSupportBlock(World world, int x, int y, int z) {
		int id = world.getBlockId(x, y, z);
		return id == Block.RailBlock.id || id == Block.PoweredRailBlock.id || id == Block.DetectorRailBlock.id;
	}

	public static final boolean isSupportBlockId(int id) {
		return id == Block.RailBlock.id || id == Block.PoweredRailBlock.id || id == Block.DetectorRailBlock.id;
	}

	protected BlockUtil(int id, int textureIndex, boolean inverted) {
		super(id, textureIndex, Material.CIRCUITS);
		this.inverted = inverted;
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setSoundGroup(CreativeTab.TRANSPORT);
	}

	public boolean isInverted() {
		return this.inverted;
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
	public PathTarget collisionRayTrace(World world, int x, int y, int z, PathPoint start, PathPoint end) {
		// Bounds are fields of this one object, so they are set from this position's metadata
		// before the trace uses them.
		this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
		return super.collisionRayTrace(world, x, y, z, start, end);
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
		int metadata = access.getBlockData(x, y, z);
		if(metadata >= 2 && metadata <= 5) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
		} else {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		}
	}

	@Override
	public int getTexture(int side, int metadata) {
		// The texture index is this.lightValue. It is lowered by 16 for the powered-rail id with
		// bit 8 clear, or for a non-inverted variant with metadata 6 or more.
		if(this.inverted) {
			if(this.id == Block.PoweredRailBlock.id && (metadata & 8) == 0) {
				return this.lightValue - 16;
			}
		} else if(metadata >= 6) {
			return this.lightValue - 16;
		}
		return this.lightValue;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 9;
	}

	@Override
	public int quantityDropped(Random random) {
		return 1;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return world.canSeeSky(x, y - 1, z) ? true : false;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		if(!world.clientSide) {
			this.notifyNeighbors(world, x, y, z, true);
			if(this.id == Block.PoweredRailBlock.id) {
				this.onNeighborBlockChange(world, x, y, z, this.id);
			}
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
		if(world.clientSide) return;

		// metadata keeps the raw value for the bit 8 tests and the chain walk. Inverted variants
		// mask direction, so a stored 10 is handled as shape 2.
		int direction = world.getBlockMetadata(x, y, z);
		int metadata = direction;
		if(this.inverted) {
			direction &= 7;
		}

		// a sloped piece also needs the block it rises towards
		boolean unsupported = false;
		if(!world.canSeeSky(x, y - 1, z)) {
			unsupported = true;
		}
		if(direction == 2 && !world.canSeeSky(x + 1, y, z)) {
			unsupported = true;
		}
		if(direction == 3 && !world.canSeeSky(x - 1, y, z)) {
			unsupported = true;
		}
		if(direction == 4 && !world.canSeeSky(x, y, z - 1)) {
			unsupported = true;
		}
		if(direction == 5 && !world.canSeeSky(x, y, z + 1)) {
			unsupported = true;
		}
		if(unsupported) {
			this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockIdAndNotify(x, y, z, 0);
			return;
		} else if(this.id == Block.PoweredRailBlock.id) {
			boolean powered = world.isBlockGettingPower(x, y, z) || this.canConnectChain(world, x, y, z, metadata, true, 0) || this.canConnectChain(world, x, y, z, metadata, false, 0);
			boolean changed = false;
			// Bit 8 is rewritten only when it disagrees with the computed power, so a stable track
			// sends no further notifications.
			if(powered && (metadata & 8) == 0) {
				world.setBlockMetadataWithNotify(x, y, z, direction | 8);
				changed = true;
			} else if(!powered && (metadata & 8) != 0) {
				world.setBlockMetadataWithNotify(x, y, z, direction);
				changed = true;
			}
			if(changed) {
				world.notifyNeighborBlocks(x, y - 1, z, this.id);
				if(direction == 2 || direction == 3 || direction == 4 || direction == 5) {
					world.notifyNeighborBlocks(x, y + 1, z, this.id);
				}
			}
			return;
		}
		// Skipping neighborId 0 avoids indexing BLOCKS_BY_ID for an empty neighbor.
		if(neighborId > 0 && Block.BLOCKS_BY_ID[neighborId].canProvidePower() && !this.inverted) {
			int connections = (new RedstoneWireLogic(this, world, x, y, z)).countConnections();
			if(connections == 3) {
				this.notifyNeighbors(world, x, y, z, false);
			}
		}
	}

	private void notifyNeighbors(World world, int x, int y, int z, boolean initial) {
		if(world.clientSide) return;
		(new RedstoneWireLogic(this, world, x, y, z)).updateWireState(world.isBlockGettingPower(x, y, z), initial);
	}

	// follows connected pieces in one direction, at most 8 steps, looking for a powered one
	private boolean canConnectChain(World world, int x, int y, int z, int metadata, boolean forward, int depth) {
		// Depth starts at 0 and each hop adds 1, so the call at depth 7 checks the piece 8 steps
		// away and depth 8 ends the walk.
		if(depth >= 8) return false;

		// Shape 0 steps along z and shape 1 along x. Slopes 2 to 5 step up a level at their raised
		// end, which turns off the lower check, and then continue as the flat shape of their axis.
		int shape = metadata & 7;
		boolean checkBelow = true;
		switch(shape) {
		case 0:
			if(forward) {
				++z;
			} else {
				--z;
			}
			break;
		case 1:
			if(forward) {
				--x;
			} else {
				++x;
			}
			break;
		case 2:
			if(forward) {
				--x;
			} else {
				++x;
				++y;
				checkBelow = false;
			}
			shape = 1;
			break;
		case 3:
			if(forward) {
				--x;
				++y;
				checkBelow = false;
			} else {
				++x;
			}
			shape = 1;
			break;
		case 4:
			if(forward) {
				++z;
			} else {
				--z;
				++y;
				checkBelow = false;
			}
			shape = 0;
			break;
		case 5:
			if(forward) {
				++z;
				++y;
				checkBelow = false;
			} else {
				--z;
			}
			shape = 0;
		}

		// Looking one level lower as well lets the walk follow a slope downward.
		return this.canConnectAt(world, x, y, z, forward, depth, shape) ? true : (checkBelow && this.canConnectAt(world, x, y - 1, z, forward, depth, shape) ? true : false);
	}

	private boolean canConnectAt(World world, int x, int y, int z, boolean forward, int depth, int axis) {
		if(world.getBlockId(x, y, z) == Block.PoweredRailBlock.id) {
			int metadata = world.getBlockMetadata(x, y, z);
			int shape = metadata & 7;
			if(axis == 1 && (shape == 0 || shape == 4 || shape == 5)) {
				return false;
			}
			if(axis == 0 && (shape == 1 || shape == 2 || shape == 3)) {
				return false;
			}
			// A same-axis powered piece counts only with bit 8 set. It ends the search when
			// directly powered; otherwise the walk continues from it in the same direction using
			// its own metadata.
			if((metadata & 8) != 0) {
				if(world.isBlockGettingPower(x, y, z)) {
					return true;
				}
				return this.canConnectChain(world, x, y, z, metadata, forward, depth + 1);
			}
		}
		return false;
	}

	@Override
	public int getMobilityFlag() {
		return 0;
	}
}
