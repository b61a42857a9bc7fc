/*
 * A directional redstone block that stores its facing in the low three bits of its metadata and
 * its extended flag in bit 8. When it is powered it pushes the line of blocks in front of it, and
 * when power is lost it retracts. On the server, placement, neighbour changes and being added all
 * run updateState. updateState only queues event 0 (extend) or event 1 (retract) through
 * playEventAt. onBlockEventReceived then does the world changes: pushBlocks for extending, and for
 * retracting it clears the cell in front or, in inverted mode, pulls back the block two cells
 * ahead.
 */
package unnamed;

import java.util.List;

public class ClimbingPlantBlock extends Block
{
    /**
     * Chooses the icon index and whether retracting pulls the block two cells ahead back into the
     * head cell.
     */
    private boolean inverted;
    
    /**
     * Two interned strings built in the static block; index 1 is played on a successful extend and
     * index 0 on retract.
     */
    private static final String[] sounds;

    public ClimbingPlantBlock(int blockId, int texture, boolean inverted)
    {
        super(blockId, texture, Material.PISTON);
        this.inverted = inverted;
        this.setResistance(this.resistance);
        this.setHardness(0.5F);
        this.setSoundGroup(CreativeTab.REDSTONE);
    }

    public int getIconIndex()
    {
        return this.inverted ? 106 : 107;
    }

    @Override
    public int getTexture(int side, int metadata)
    {
        // Facing values 6 and 7 have no side mapping, so they fall back to lightValue for every
        // side.
        int rot = getFacing(metadata);
        
        if (rot > 5)
            return this.lightValue;
        
        // The bounds fields are shared by the block object and reflect the last
        // setBlockBoundsBasedOnState call, so shrunk bounds count as extended here even when the
        // metadata bit is clear.
        if (side == rot)
        	if (isActive(metadata) || this.minX > 0.0D || this.minY > 0.0D || this.minZ > 0.0D || this.maxX < 1.0D || this.maxY < 1.0D || this.maxZ < 1.0D)
        		return 110;
        	else return this.lightValue;
        else if (side == Facing.oppositeSide[rot])
        	return 109;
        else return 108;
    }

    @Override
    public int getRenderType()
    {
        return 16;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX,
            float hitY, float hitZ)
    {
        return false;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature placer)
    {
        // The placer is cast to Player, so a non-player placer throws ClassCastException here; the
        // metadata written holds only a facing, with the extended bit clear.
        world.setBlockMetadataWithNotify(x, y, z, getPlacementFacing(world, x, y, z, (Player) placer));
        
        if (!world.clientSide)
            updateState(world, x, y, z);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        if (!world.clientSide)
            updateState(world, x, y, z);
    }
    
    @Override
    public void onBlockAdded(World i, int x, int y, int z)
    {
    	// Power is checked only on the server so client and server do not queue events twice.
    	if(!i.clientSide)
    	{
    		TileEntity tileEntity = i.getBlockEntity(x, y, z);
    		// A tile entity here means the position already holds other state, so the power check
    		// is skipped.
    		if(tileEntity == null)
    			updateState(i, x, y, z);
    	}
    }

    private void updateState(World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        int facing = getFacing(metadata);
        
        // Facing 7 has no direction offsets, so it is ignored.
        if (facing == 7)
            return;
        
        boolean powered = hasPoweredNeighbor(world, x, y, z, facing);
        
        if (powered && !isActive(metadata))
        {
            // Event 0 is queued only if canExtend finds room, which checks without changing the
            // world; pushBlocks repeats the scan when the event arrives.
            if (canExtend(world, x, y, z, facing))
                world.playEventAt(x, y, z, id, 0, facing);
        }
        else if (!powered && isActive(metadata)) {
            // A powered block that is already extended, or an unpowered one that is retracted,
            // queues nothing.
            world.playEventAt(x, y, z, id, 1, facing);
        }
    }

    /**
     * Each of the six direct neighbours is checked except the one on the facing side, where the
     * head sits. The block's own position is also checked, along with the five positions around
     * the cell above it.
     */
    private boolean hasPoweredNeighbor(World world, int x, int y, int z, int facing)
    {
        if (facing != 0 && world.isBlockPoweredAnywhere(x, y - 1, z, 0))
            return true;
        
        if (facing != 1 && world.isBlockPoweredAnywhere(x, y + 1, z, 1))
            return true;
        
        if (facing != 2 && world.isBlockPoweredAnywhere(x, y, z - 1, 2))
            return true;
        
        if (facing != 3 && world.isBlockPoweredAnywhere(x, y, z + 1, 3))
            return true;
        
        if (facing != 5 && world.isBlockPoweredAnywhere(x + 1, y, z, 5))
            return true;
        
        if (facing != 4 && world.isBlockPoweredAnywhere(x - 1, y, z, 4))
            return true;
        
        if (world.isBlockPoweredAnywhere(x, y, z, 0))
            return true;
        
        if (world.isBlockPoweredAnywhere(x, y + 2, z, 1))
            return true;
        
        if (world.isBlockPoweredAnywhere(x, y + 1, z - 1, 2))
            return true;
        
        if (world.isBlockPoweredAnywhere(x, y + 1, z + 1, 3))
            return true;
        
        if (world.isBlockPoweredAnywhere(x - 1, y + 1, z, 4))
            return true;
        
        if (world.isBlockPoweredAnywhere(x + 1, y + 1, z, 5))
            return true;
        
        return false;
    }

    @Override
    public void onBlockEventReceived(World world, int x, int y, int z, int eventId, int facing)
    {
    	// ep is read once from Block.enabled, and every world change below is conditioned on it.
    	boolean ep = Block.enabled;
        if (!ep)
        	if (eventId == 0)
        	{
        		// The extended bit is written without notifying neighbours before the push, so a
        		// neighbour update during the push does not queue a second extend.
        		world.setBlockMetadataOnly(x, y, z, facing | 8);
                if (ep)
                	world.setBlockMetadataOnly(x, y, z, facing);
        	}
        	else world.setBlockMetadataOnly(x, y, z, facing);
        	
                    
        if (!ep && eventId == 0)
        {
            // On success the metadata is written again with notification and the extend sound
            // plays. On failure the bit is cleared again without notification.
            if (pushBlocks(world, x, y, z, facing))
            {
                world.setBlockMetadataWithNotify(x, y, z, facing | 8);
                world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, sounds[1], 0.5F, world.random.nextFloat() * 0.25F + 0.6F);
                if (!ep)
                	return;
            }
            
            world.setBlockMetadataOnly(x, y, z, facing);
        }
        
        if (eventId == 1)
        {
            // The cell in front normally holds the head; if a move is still animating there, it is
            // completed first so it is not left half-placed.
            TileEntity tileEntity = world.getBlockEntity(x + Facing.offsetX[facing], y + Facing.offsetY[facing], z + Facing.offsetZ[facing]);
            boolean fl = tileEntity instanceof TileEntityPiston;
            if (!ep)
            {
                if (fl)
                    ((TileEntityPiston)tileEntity).finishMoving();
                
                // The block's own cell becomes a moving block carrying this block's id, so the
                // retraction is animated.
                world.setBlock(x, y, z, Block.PistonMovingBlock.id, facing);
                world.setBlockEntity(x, y, z, PistonMovingBlock.createPistonEntity(this.id, facing, facing, false, true));
                // From here on, fl means whether to pull, and that is true only for inverted
                // blocks.
                fl = inverted;
            }
            if (!ep && fl)
            {
                // The pull source is two cells along the facing, just past the head. Facing 1 at
                // (0,64,0) gives (0,66,0).
                int pullX = x + Facing.offsetX[facing] * 2;
                int pullY = y + Facing.offsetY[facing] * 2;
                int pullZ = z + Facing.offsetZ[facing] * 2;
                int pulledId = world.getBlockId(pullX, pullY, pullZ);
                int pulledMetadata = world.getBlockMetadata(pullX, pullY, pullZ);
                boolean pulledFromMoving = false;

                if (!ep && pulledId == Block.PistonMovingBlock.id)
                {
                    tileEntity = world.getBlockEntity(pullX, pullY, pullZ);

                    if (!ep && tileEntity instanceof TileEntityPiston)
                    {
                        TileEntityPiston movingPiston = (TileEntityPiston)tileEntity;

                        // A block that is still being pushed toward this one in the same facing is
                        // completed first, and its stored id and metadata are then read.
                        if (!ep && movingPiston.getFacing() == facing && movingPiston.isExtending())
                        {
                            movingPiston.finishMoving();
                            pulledId = movingPiston.getStoredBlockId();
                            pulledMetadata = movingPiston.getStoredMetadata();
                            pulledFromMoving = true;
                        }
                    }
                }

                // Only an existing block that can be pushed without being destroyed is pulled,
                // with mobility flag 0 or a piston block.
                if (!ep && !pulledFromMoving && pulledId > 0 && canPlaceOn(pulledId, world, pullX, pullY, pullZ, false) && (Block.BLOCKS_BY_ID[pulledId].getMobilityFlag() == 0 || pulledId == Block.PistonBlock.id || pulledId == Block.StickyPistonBlock.id))
                {
                    // x, y and z are moved to the head cell, so the retract sound also plays
                    // there.
                    x += Facing.offsetX[facing];
                    y += Facing.offsetY[facing];
                    z += Facing.offsetZ[facing];
                    world.setBlock(x, y, z, Block.PistonMovingBlock.id, pulledMetadata);
                    world.setBlockEntity(x, y, z, PistonMovingBlock.createPistonEntity(pulledId, pulledMetadata, facing, false, false));
                    // The source cell is cleared after the moving block is placed, so the pulled
                    // block exists in only one place.
                    world.setBlockIdAndNotify(pullX, pullY, pullZ, 0);
                }
                else if (!ep && !pulledFromMoving)
                {
                    // When nothing can be pulled, only the head cell is cleared.
                    world.setBlockIdAndNotify(x + Facing.offsetX[facing], y + Facing.offsetY[facing], z + Facing.offsetZ[facing], 0);
                    
                }
            }
            else if (!ep) {
                world.setBlockIdAndNotify(x + Facing.offsetX[facing], y + Facing.offsetY[facing], z + Facing.offsetZ[facing], 0);
            }
            
            // This retract sound plays for every event 1, whatever was pulled.
            world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, sounds[0], 0.5F, world.random.nextFloat() * 0.15F + 0.6F);
        }
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z)
    {
        int metadata = world.getBlockData(x, y, z);
        
        // An extended block gives up the quarter of its cube on the facing side. Facing 1 gives
        // maxY 0.75, leaving the top quarter free.
        if (isActive(metadata))
            switch (getFacing(metadata))
            {
                // Facings 6 and 7 match no case, so the previous bounds stay.
                case 0:
                    this.setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                    
                case 1:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
                    break;
                    
                case 2:
                    this.setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
                    break;
                    
                case 3:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
                    break;
                    
                case 4:
                    this.setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                    
                case 5:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
            	
            }
        else this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        // Items always render as a full cube, whatever the metadata.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box,
            List boxes, Entity entity)
    {
        // Collision boxes added to the list use the full cube, not the state bounds.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, x, y, z, box, boxes, entity);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // The shared bounds are refreshed from this position's metadata before the box is built.
        this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    /**
     * Example: metadata 13 (8|5) gives facing 5 and isActive true.
     */
    public static int getFacing(int metadata)
    {
        return metadata & 7;
    }

    public static boolean isActive(int metadata)
    {
        return (metadata & 8) != 0;
    }

    /**
     * Determine which side of the block to place the piston
     */
    public static int getPlacementFacing(World world, int x, int y, int z, Player player)
    {
        // Within two blocks horizontally, the vertical position of the player's eyes decides
        // between facing up (1) and facing down (0).
        if (MathHelper.absFloat((float)player.posX - (float)x) < 2.0F && MathHelper.absFloat((float)player.posZ - (float)z) < 2.0F)
        {
            // The eye height is posY plus 1.82, minus yOffset.
            double eyeY = player.posY + 1.82D - (double)player.yOffset;

            // An eye more than 2 above the block's y gives 1; a block y above the eye gives 0;
            // anything between falls through to yaw.
            if (eyeY - (double)y > 2.0D)
                return 1;

            if ((double)y - eyeY > 0.0D)
                return 0;
        }

        // The yaw is rounded to the nearest quarter turn, and &3 keeps negatives in 0..3. For
        // example, yaw 90 gives floor(1.5)=1, which maps to 5, and yaw -90 gives floor(-0.5)=-1,
        // and -1&3=3, which maps to 4.
        int direction = MathHelper.floorDouble((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        return direction == 0 ? 2 : (direction == 1 ? 5 : (direction == 2 ? 3 : (direction == 3 ? 4 : 0)));
    }

    /**
     * can a piston push this blocks
     */
    private static boolean canPlaceOn(int blockId, World world, int x, int y, int z, boolean allowDestroy)
    {
        if (blockId == Block.ObsidianBlock.id)
            return false;

        // Piston blocks can move only while retracted. The final tile-entity check still applies
        // to them.
        if (blockId == Block.PistonBlock.id || blockId == Block.StickyPistonBlock.id)
        {
            if (isActive(world.getBlockMetadata(x, y, z)))
                return false;
        }
        else {
            // A hardness of -1 marks a block that cannot be moved.
            if (Block.BLOCKS_BY_ID[blockId].getHardness(world, x, y, z) == -1.0F)
                return false;

            if (Block.BLOCKS_BY_ID[blockId].getMobilityFlag() == 2)
                return false;

            // Mobility flag 1 blocks count only when allowDestroy is set, because pushing them
            // destroys them.
            if (!allowDestroy && Block.BLOCKS_BY_ID[blockId].getMobilityFlag() == 1)
                return false;
        }
        // A block with a tile entity is never movable.
        return !(Block.BLOCKS_BY_ID[blockId] instanceof BlockWithTileEntity);
    }

    /**
     * Check the world to make sure blocks can be pushed
     */
    private static boolean canExtend(World world, int x, int y, int z, int facing)
    {
        x += Facing.offsetX[facing];
        y += Facing.offsetY[facing];
        z += Facing.offsetZ[facing];
        
        // At most 13 cells are scanned, so up to 12 pushable blocks fit in front.
        for (int step = 0; step < 13; ++step)
        {
            // A line that reaches y 0 or 255 cannot extend.
            if (y <= 0 || y >= 255)
                return false;
            
            int blockId = world.getBlockId(x, y, z);
            
            // Air ends the line, and anything past it does not matter.
            if (blockId == 0)
                break;
            
            if (!canPlaceOn(blockId, world, x, y, z, true))
                return false;
            
            // A destroyable block ends the line, because it will be dropped instead of moved.
            if (Block.BLOCKS_BY_ID[blockId].getMobilityFlag() == 1)
                break;
            
            // A pushable block still in the 13th cell means the line is too long.
            if (step == 12)
                return false;
            
            x += Facing.offsetX[facing];
            y += Facing.offsetY[facing];
            z += Facing.offsetZ[facing];
        }
        return true;
    }

    /**
     * Attempt to push blocks in front of piston
     */
    private boolean pushBlocks(World world, int x, int y, int z, int facing)
    {
        // The scan repeats canExtend's rules, because the world may have changed since the event
        // was queued. The end coordinates finish at the air or the destroyed cell.
        int endX = x + Facing.offsetX[facing];
        int endY = y + Facing.offsetY[facing];
        int endZ = z + Facing.offsetZ[facing];
        
        for (int step = 0; step < 13; ++step)
        {
            if (endY <= 0 || endY >= 255)
                return false;
            
            int blockId = world.getBlockId(endX, endY, endZ);
            
            if (blockId == 0)
                break;
            
            if (!canPlaceOn(blockId, world, endX, endY, endZ, true))
                return false;
            
            // The block is dropped as an item, and its cell is cleared to become the free end of
            // the line.
            if (Block.BLOCKS_BY_ID[blockId].getMobilityFlag() == 1)
            {
                Block.BLOCKS_BY_ID[blockId].dropBlockAsItem(world, endX, endY, endZ, world.getBlockMetadata(endX, endY, endZ), 0);
                world.setBlockIdAndNotify(endX, endY, endZ, 0);
                break;
            }
            
            if (step == 12)
                return false;
            
            endX += Facing.offsetX[facing];
            endY += Facing.offsetY[facing];
            endZ += Facing.offsetZ[facing];
        }

        // Cells are filled from the far end back toward the piston, so each block is copied before
        // its own cell is overwritten.
        while (endX != x || endY != y || endZ != z)
        {
            int prevX = endX - Facing.offsetX[facing];
            int prevY = endY - Facing.offsetY[facing];
            int prevZ = endZ - Facing.offsetZ[facing];
            int prevId = world.getBlockId(prevX, prevY, prevZ);
            int prevMetadata = world.getBlockMetadata(prevX, prevY, prevZ);

            // The cell right in front of the piston gets the head as a moving block; its metadata
            // carries the facing, plus bit 8 when inverted.
            if (prevId == id && prevX == x && prevY == y && prevZ == z)
            {
                world.setBlockWithFlags(endX, endY, endZ, Block.PistonMovingBlock.id, facing | (inverted ? 8 : 0), false);
                world.setBlockEntity(endX, endY, endZ, PistonMovingBlock.createPistonEntity(Block.PistonHeadBlock.id, facing | (inverted ? 8 : 0), facing, true, false));
            }
            else
            {
                // Every other cell receives the block behind it, with the original metadata, as a
                // moving block.
                world.setBlockWithFlags(endX, endY, endZ, Block.PistonMovingBlock.id, prevMetadata, false);
                world.setBlockEntity(endX, endY, endZ, PistonMovingBlock.createPistonEntity(prevId, prevMetadata, facing, true, false));
            }
            endX = prevX;
            endY = prevY;
            endZ = prevZ;
        }
        return true;
    }

    static 
    {
        // Each of the two strings is built by XOR with the same five-entry key and interned, and
        // then stored in sounds.
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();

        // each character is xor-ed with a key that repeats every five characters
        for (int index = 0; index < chars.length; index++) {
            int key;
            
            switch (index % 5) {
                case 0:
                	key = 113;
                    break;
                    
                case 1:
                	key = 125;
                    break;
                    
                case 2:
                	key = 61;
                    break;
                    
                case 3:
                	key = 1;
                    break;
                    
                default:
                	key = 6;
            }
            
            chars[index] = (char)(chars[index] ^ key);
        }
        
        decoded[0] = (new String(chars)).intern();
        chars = "".toCharArray();

        for (int index = 0; index < chars.length; index++) {
            int key;
            
            switch (index % 5) {
                case 0:
                	key = 113;
                    break;
                    
                case 1:
                	key = 125;
                    break;
                    
                case 2:
                	key = 61;
                    break;
                    
                case 3:
                	key = 1;
                    break;
                    
                default:
                	key = 6;
            }
            
            chars[index] = (char)(chars[index] ^ key);
        }
        
        decoded[1] = (new String(chars)).intern();
        sounds = decoded;
    }
}
