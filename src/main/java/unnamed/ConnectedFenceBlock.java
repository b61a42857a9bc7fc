/*
 * Computes a fence post's shapes from its four horizontal neighbours. canConnectTo decides, side
 * by side, whether the post reaches out. Both getCollisionBoundingBox and
 * setBlockBoundsBasedOnState start from a centred 0.375–0.625 post and stretch each connected side
 * out to the block edge. The collision box is 1.5 high while the selection bounds stay 1.0 high,
 * so the post blocks movement above its visible top.
 */
package unnamed;

public class ConnectedFenceBlock extends Block {
    public ConnectedFenceBlock(int id, int textureIndex) {
        super(id, textureIndex, Material.WOOD);
        this.setSoundGroup(CreativeTab.DECORATION);
    }
    
    public ConnectedFenceBlock(int id, int textureIndex, Material material) {
        super(id, textureIndex, material);
        this.setSoundGroup(CreativeTab.DECORATION);
    }

    @Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        // When Block.enabled is true, the three guarded steps are skipped. connected then keeps
        // the north result, and only maxX can change.
        boolean flag = Block.enabled;
        
        boolean connectsNorth = this.canConnectTo(world, x, y, z - 1);
        boolean connectsSouth = this.canConnectTo(world, x, y, z + 1);
        boolean connectsWest = this.canConnectTo(world, x - 1, y, z);
        boolean connectsEast = this.canConnectTo(world, x + 1, y, z);
        float minX = 0.375F;
        float maxX = 0.625F;
        float minZ = 0.375F;
        float maxZ = 0.625F;
        // One variable serves every side in turn: it holds north, then south, west and east. Each
        // guarded block applies the current side before loading the next one.
        boolean connected = connectsNorth;
        if (!flag) {
           if(connected) {
               minZ = 0.0F;
           }
           connected = connectsSouth;
        }

        if (!flag) {
           if(connected) {
               maxZ = 1.0F;
           }
           connected = connectsWest;
        }

        if (!flag) {
           if(connected) {
               minX = 0.0F;
           }
           connected = connectsEast;
        }

        if(connected) {
           maxX = 1.0F;
        }

        // For example, connections north and east give x+0.375..x+1 and z+0..z+0.625, with y to
        // y+1.5.
        return AxisAlignedBB.obtainPooled().create((double)((float)x + minX), (double)y, (double)((float)z + minZ), (double)((float)x + maxX), (double)((float)y + 1.5F), (double)((float)z + maxZ));
    }

    @Override
	public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z) {
        boolean connectsNorth = this.canConnectTo(world, x, y, z - 1);
        boolean connectsSouth = this.canConnectTo(world, x, y, z + 1);
        boolean connectsWest = this.canConnectTo(world, x - 1, y, z);
        boolean connectsEast = this.canConnectTo(world, x + 1, y, z);
        float minX = 0.375F;
        float maxX = 0.625F;
        float minZ = 0.375F;
        float maxZ = 0.625F;
        if(connectsNorth) {
           minZ = 0.0F;
        }

        if(connectsSouth) {
           maxZ = 1.0F;
        }

        if(connectsWest) {
           minX = 0.0F;
        }

        if(connectsEast) {
           maxX = 1.0F;
        }

        // These bounds are block-local 0..1 values, unlike the world-space box built above.
        this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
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
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
       return false;
    }

    @Override
    public int getRenderType() {
       return 11;
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
       return true;
    }

	/**
	 * Returns true for another post of this type or for a fence gate. Any other neighbour must
	 * have a non-null BLOCKS_BY_ID entry, solid material and a normal cube shape, and must not be
	 * pumpkin material.
	 */
	public boolean canConnectTo(BlockAccess world, int x, int y, int z) {
	      int blockId = world.getBlockId(x, y, z);
	      if(blockId != this.id && blockId != FenceGateBlock.id) {
	         Block block = BLOCKS_BY_ID[blockId];
	         return block != null && block.blockMaterial.isSolid() && block.isNormalCube()?block.blockMaterial != Material.PUMPKIN:false;
	      } else {
	         return true;
	      }
	}
	
	public static boolean isFenceBlockId(int id) {
	      return id == FenceBlock.id || id == NetherFenceBlock.id;
	 }
}
