/*
 * Defines a toggleable power source attached to one neighbouring block, with all of its state kept
 * in metadata. The low three bits hold the attachment: 1 to 4 are the x and z neighbours, 5 and 6
 * the block below, and 0 and 7 the block above. Bit 8 is the on flag. Placement picks the
 * attachment from the clicked side, and activation flips bit 8 and notifies both its own
 * neighbours and those of the attached block. Neighbour changes and breaking remove the block or
 * renotify using the same codes, and weak power is given on every side while the block is on.
 */
package unnamed;

public class WallMountedBlock extends Block {

	/**
	 * Sound played on each toggle in onBlockActivated, with the pitch chosen by the new state.
	 */
	private static final String soundName = decode("");

	// Strings are stored XOR-scrambled with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 97; break;
			case 1: key = 109; break;
			case 2: key = 63; break;
			case 3: key = 80; break;
			default: key = 25; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	protected WallMountedBlock(int id, int textureIndex){
		super(id, textureIndex, Material.CIRCUITS);

		this.setSoundGroup(CreativeTab.REDSTONE);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		// Returning null gives the block no collision box; its bounds come only from
		// setBlockBoundsBasedOnState.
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
	public int getRenderType() {
		return 12;
	}

	@Override
	public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side){
		// Each side needs its own support: side 0 needs the block above, side 1 a top-solid block
		// below, and sides 2 to 5 the z+1, z-1, x+1 and x-1 neighbours.
		if(side == 0 && world.isSolidBlock(x, y + 1, z)){
			return true;
		} else if(side == 1 && world.isTopSolid(x, y - 1, z)){
			return true;
		} else if(side == 2 && world.isSolidBlock(x, y, z + 1)){
			return true;
		} else if(side == 3 && world.isSolidBlock(x, y, z - 1)){
			return true;
		} else if(side == 4 && world.isSolidBlock(x + 1, y, z)){
			return true;
		} else if(side == 5 && world.isSolidBlock(x - 1, y, z)){
			return true;
		}
		
		return false;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z){
		// Accepts the position if any one of the six supports exists; dropIfUnsupported uses this
		// as its loose check.
		if(world.isSolidBlock(x - 1, y, z)) {
			return true;
		} else if(world.isSolidBlock(x + 1, y, z)) {
			return true;
		} else if(world.isSolidBlock(x, y, z - 1)) {
			return true;
		} else if(world.isSolidBlock(x, y, z + 1)) {
			return true;
		} else if(world.isTopSolid(x, y - 1, z)) {
			return true;
		} else if(world.isSolidBlock(x, y + 1, z)){
			return true;
		}

		return false;
	}

	@Override
	public int onBlockPlaced(World world, int x, int y, int z, int side, float fx, float fy, float fz, int meta){
		// Bit 8 of the incoming meta is kept and the attachment code is rebuilt from the side. For
		// example, side 2 with a solid block at z+1 gives 4, so incoming meta 8 returns 12.
		int l = meta & 8;
		int i1 = meta & 7;
		i1 = -1;

		if(side == 0 && world.isSolidBlock(x, y + 1, z)){
			// Above and below attachments each have two codes, picked at random, and every other
			// method treats both codes of a pair alike.
			i1 = world.random.nextBoolean()?0:7;
		}

		if(side == 1 && world.isTopSolid(x, y - 1, z)){
			i1 = 5 + world.random.nextInt(2);
		}

		if(side == 2 && world.isSolidBlock(x, y, z + 1)){
			i1 = 4;
		}

		if(side == 3 && world.isSolidBlock(x, y, z - 1)){
			i1 = 3;
		}

		if(side == 4 && world.isSolidBlock(x + 1, y, z)){
			i1 = 2;
		}

		if(side == 5 && world.isSolidBlock(x - 1, y, z)){
			i1 = 1;
		}

		return i1 + l;
	}

	/**
	 * Maps a side to the attachment code onBlockPlaced uses for it (0 to 0, 1 to 5, 2 to 4, 3 to
	 * 3, 4 to 2, 5 to 1), and any other value to -1.
	 */
	public static int oppositeFace(int side){
		switch(side){
		case 0: return 0;
		case 1: return 5;
		case 2: return 4;
		case 3: return 3;
		case 4: return 2;
		case 5: return 1;
		default: return -1;
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId){
		// dropIfUnsupported already removes the block and returns false when no support is left.
		// So the specific checks below run only on a block still in place and cannot drop it
		// twice.
		if(dropIfUnsupported(world, x, y, z)){
			int i1 = world.getBlockMetadata(x, y, z) & 7;
			boolean flag = false;

			// Each test pairs an attachment code with the one neighbour it needs, so losing that
			// neighbour removes the block even if other supports remain.
			if(!world.isSolidBlock(x - 1, y, z) && i1 == 1){
				flag = true;
			}

			if(!world.isSolidBlock(x + 1, y, z) && i1 == 2){
				flag = true;
			}

			if(!world.isSolidBlock(x, y, z - 1) && i1 == 3){
				flag = true;
			}

			if(!world.isSolidBlock(x, y, z + 1) && i1 == 4){
				flag = true;
			}

			if(!world.isTopSolid(x, y - 1, z) && i1 == 5){
				flag = true;
			}

			if(!world.isTopSolid(x, y - 1, z) && i1 == 6){
				flag = true;
			}

			if(!world.isSolidBlock(x, y + 1, z) && i1 == 0){
				flag = true;
			}

			if(!world.isSolidBlock(x, y + 1, z) && i1 == 7){
				flag = true;
			}

			if(flag){
				dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
				world.setBlockIdAndNotify(x, y, z, 0);
			}
		}
	}

	private boolean dropIfUnsupported(World world, int x, int y, int z){
		if(!canPlaceBlockAt(world, x, y, z)){
			dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockIdAndNotify(x, y, z, 0);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
		int l = blockAccess.getBlockData(x, y, z) & 7;
		// f sets the half-width of side-mounted bounds. For example, l = 1 spans x 0 to 0.375, y
		// 0.2 to 0.8 and z 0.3125 to 0.6875. Codes 5 and 6 get a 0.5-wide square from y 0 to 0.6,
		// and codes 0 and 7 the same square from y 0.4 to 1.
		float f = 0.1875F;

		if(l == 1){
			setBlockBounds(0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f);
		} else if(l == 2){
			setBlockBounds(1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f);
		} else if(l == 3){
			setBlockBounds(0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F);
		} else if(l == 4){
			setBlockBounds(0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F);
		} else if(l == 5 || l == 6){
			float f1 = 0.25F;
			setBlockBounds(0.5F - f1, 0.0F, 0.5F - f1, 0.5F + f1, 0.6F, 0.5F + f1);
		} else if(l == 0 || l == 7){
			float f1 = 0.25F;
			setBlockBounds(0.5F - f1, 0.4F, 0.5F - f1, 0.5F + f1, 1.0F, 0.5F + f1);
		}
	}

	@Override
	public void onBlockClicked(World world, int x, int y, int z, Player player){
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float fx, float fy, float fz){
		// On the client the click counts as handled without any state change; only the server
		// performs the toggle.
		if(world.clientSide){
			return true;
		}
		int l = world.getBlockMetadata(x, y, z);
		int i1 = l & 7;
		// j1 flips bit 8. For example, meta 3 gives j1 = 8 and new meta 11, while meta 11 gives j1
		// = 0 and new meta 3; pitch 0.6 marks switching on and 0.5 switching off.
		int j1 = 8 - (l & 8);
		world.setBlockMetadataWithNotify(x, y, z, i1 + j1);
		world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
		world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, soundName, 0.3F, j1 > 0 ? 0.6F : 0.5F);
		world.notifyNeighborBlocks(x, y, z, id);

		// The neighbours of the attached block are told as well as its own, so blocks touching the
		// support also see the change.
		if(i1 == 1){
			world.notifyNeighborBlocks(x - 1, y, z, id);
		} else if(i1 == 2){
			world.notifyNeighborBlocks(x + 1, y, z, id);
		} else if(i1 == 3){
			world.notifyNeighborBlocks(x, y, z - 1, id);
		} else if(i1 == 4){
			world.notifyNeighborBlocks(x, y, z + 1, id);
		} else if(i1 == 5 || i1 == 6){
			world.notifyNeighborBlocks(x, y - 1, z, id);
		} else if(i1 == 0 || i1 == 7){
			world.notifyNeighborBlocks(x, y + 1, z, id);
		}

		return true;
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta){
		// Only a block that is on renotifies, before super runs, choosing neighbours the same way
		// as onBlockActivated.
		if((meta & 8) > 0){
			world.notifyNeighborBlocks(x, y, z, id);
			int i1 = meta & 7;

			if(i1 == 1){
				world.notifyNeighborBlocks(x - 1, y, z, id);
			} else if(i1 == 2){
				world.notifyNeighborBlocks(x + 1, y, z, id);
			} else if(i1 == 3){
				world.notifyNeighborBlocks(x, y, z - 1, id);
			} else if(i1 == 4){
				world.notifyNeighborBlocks(x, y, z + 1, id);
			} else if(i1 == 5 || i1 == 6){
				world.notifyNeighborBlocks(x, y - 1, z, id);
			} else if(i1 == 0 || i1 == 7){
				world.notifyNeighborBlocks(x, y + 1, z, id);
			}
		}

		super.breakBlock(world, x, y, z, blockId, meta);
	}

	@Override
	public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		// Weak power is given on any side while bit 8 is set.
		return (blockAccess.getBlockData(x, y, z) & 8) > 0;
	}

	@Override
	public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		int l = blockAccess.getBlockData(x, y, z);

		if((l & 8) == 0){
			return false;
		} else{
			int i1 = l & 7;

			// Strong power goes only to the side matching the attachment: codes 0 and 7 answer
			// side 0, codes 5 and 6 side 1, and codes 4 to 1 sides 2 to 5.
			if(i1 == 0 && side == 0){
				return true;
			} else if(i1 == 7 && side == 0){
				return true;
			} else if(i1 == 6 && side == 1){
				return true;
			} else if(i1 == 5 && side == 1){
				return true;
			} else if(i1 == 4 && side == 2){
				return true;
			} else if(i1 == 3 && side == 3){
				return true;
			} else if(i1 == 2 && side == 4){
				return true;
			} else if(i1 == 1 && side == 5){
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean canProvidePower(){
		return true;
	}
	
}
