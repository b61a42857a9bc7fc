package unnamed;

import java.util.List;
import java.util.Random;

// Base class for structure pieces that branch off further pieces, spawn entities
// and swap certain blocks when the start piece asks for it
abstract class ChainedStructurePiece extends StructurePiece {

    // Start piece this piece belongs to
    protected ChunkGenerator2 world;

    // How many entities this piece has already spawned, so they are not spawned again
    private int placedCount;

    // Constructor: stores the start context and calls super with component type
    protected ChainedStructurePiece(ChunkGenerator2 start, int componentType) {
        super(componentType);
        world = start;
    }

    // Creates a branch piece on the minimum X or minimum Z side, depending on orientation
    protected StructurePiece createNextPiece(ChunkGenerator2 start, List pieces, Random random, int offsetY, int offsetX) {
        int dir = orientation; // Current orientation determines the side to branch from
        switch(dir) {
            // Branch on the minimum X side, facing 1
            case 0:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX - 1, boundingBox.minY + offsetY, 
                    boundingBox.minZ + offsetX, 1, getComponentType());
            
            // Branch on the minimum Z side, facing 2
            case 1:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX + offsetX, boundingBox.minY + offsetY, 
                    boundingBox.minZ - 1, 2, getComponentType());
            
            // Same as orientation 0
            case 2:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX - 1, boundingBox.minY + offsetY, 
                    boundingBox.minZ + offsetX, 1, getComponentType());
            
            // Same as orientation 1
            case 3:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX + offsetX, boundingBox.minY + offsetY, 
                    boundingBox.minZ - 1, 2, getComponentType());
        }
        return null; // Invalid orientation, return nothing
    }

    // Creates a branch piece on the maximum X or maximum Z side, depending on orientation
    protected StructurePiece createPreviousPiece(ChunkGenerator2 start, List pieces, Random random, int offsetY, int offsetX) {
        int dir = orientation; // Current orientation
        switch(dir) {
            // Branch on the maximum X side, facing 3
            case 0:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.maxX + 1, boundingBox.minY + offsetY, 
                    boundingBox.minZ + offsetX, 3, getComponentType());
            
            // Branch on the maximum Z side, facing 0
            case 1:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX + offsetX, boundingBox.minY + offsetY, 
                    boundingBox.maxZ + 1, 0, getComponentType());
            
            // Same as orientation 0
            case 2:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.maxX + 1, boundingBox.minY + offsetY, 
                    boundingBox.minZ + offsetX, 3, getComponentType());
            
            // Same as orientation 1
            case 3:
                return StructurePieceFactory.placeBranch(start, pieces, random, 
                    boundingBox.minX + offsetX, boundingBox.minY + offsetY, 
                    boundingBox.maxZ + 1, 0, getComponentType());
        }
        return null; // Invalid orientation
    }

    // Calculates the average terrain height over the columns of this piece inside the given box
    protected int averageHeight(World world, StructureBoundingBox boundingBox) {
        int sum = 0;    // Sum of all heights
        int count = 0;  // Number of valid height samples

        // Loop through all columns of this piece (Z first, then X)
        for(int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; z++) {
            for(int x = this.boundingBox.minX; x <= this.boundingBox.maxX; x++) {
                // Only sample columns that lie inside the given box
                if(boundingBox.isInside(x, 64, z)) {
                    // Take the larger of the column height and the world's ground level
                    sum += Math.max(world.getPrecipitationHeight(x, z), world.dimension.getActualHeight());
                    count++; // Count this sample
                }
            }
        }

        // Return -1 if no valid samples, otherwise return average
        return count == 0 ? -1 : sum / count;
    }

    // Checks that a bounding box exists and its minimum Y lies above 10
    protected static boolean isValidBox(StructureBoundingBox box) {
        return box != null && box.minY > 10;
    }

    // Spawns up to `stride` entities in a row, stopping at the first position outside the box
    protected void spawnMobs(World world, StructureBoundingBox boundingBox, int offsetX, int maxMobs, int z, int stride) {
        // Start from placedCount to avoid re-spawning already placed entities
        for(int i = placedCount; i < stride; i++) {
            // Calculate world coordinates for this entity position
            int x = this.getXWithOffset(offsetX + i, z);
            int y = this.getYWithOffset(maxMobs);
            int zWithOffset = this.getZWithOffset(offsetX + i, z);

            // Stop spawning if position is outside the bounding box
            if(!boundingBox.isInside(x, y, zWithOffset)) {
                break;
            }

            // Increment the placed count to track progress
            placedCount++;

            // Create new entity at this position
            VillagerEntity entity = new VillagerEntity(world, this.getSpawnMeta(i));
            // Set entity location at center of block with no rotation
            entity.setLocationAndAngles((double)x + 0.5D, (double)y, (double)zWithOffset + 0.5D, 0.0F, 0.0F);
            // Add entity to world
            world.spawnEntity(entity);
        }
    }

    // Returns the type passed to each spawned entity for the given index
    // Can be overridden by subclasses to spawn different entity types
    protected int getSpawnMeta(int index) {
        return 0;
    }

    // Swaps certain block ids for alternatives when the start piece's desert flag is set
    protected int remapBlock(int id, int meta) {
        if(world.useSpecialBiome) {
            if(id == Block.LogBlock.id) return Block.SandstoneBlock.id;
            if(id == Block.CobblestoneBlock.id) return Block.SandstoneBlock.id;
            if(id == Block.WoodBlock.id) return Block.SandstoneBlock.id;
            if(id == Block.WoodStairsBlock.id) return Block.SandstoneStairsBlock.id;
            if(id == Block.CobblestoneStairsBlock.id) return Block.SandstoneStairsBlock.id;
            if(id == Block.GravelBlock.id) return Block.SandstoneBlock.id;
        }
        // Return unchanged block otherwise
        return id;
    }

    // Remaps block metadata to match the block chosen by remapBlock
    protected int remapMeta(int id, int meta) {
        if(world.useSpecialBiome) {
            if(id == Block.LogBlock.id) return 0;
            if(id == Block.CobblestoneBlock.id) return 0;
            if(id == Block.WoodBlock.id) return 2;
        }
        // Return unchanged metadata otherwise
        return meta;
    }

    // Places a block at the given coordinates, applying block/meta remapping
    @Override
    protected void placeBlock(World world, int id, int meta, int x, int y, int z, StructureBoundingBox boundingBox) {
        // Remap the block ID
        int remappedId = this.remapBlock(id, meta);
        // Remap the metadata based on the original block ID
        int remappedMeta = this.remapMeta(id, meta);
        // Call parent method with remapped block and metadata
        super.placeBlock(world, remappedId, remappedMeta, x, y, z, boundingBox);
    }

    // Fills a box region, remapping both block ids and their metadata
    @Override
    protected void fillHollowBlocks(World world, StructureBoundingBox boundingBox, int x1, int y1, int z1, int x2, int y2, int z2, int topId, int topMeta, boolean dropItems) {
        int remapped1 = this.remapBlock(topId, 0);              // Remap first block type
        int remapped1Meta = this.remapMeta(topId, 0);           // Remap its metadata
        int remapped2 = this.remapBlock(topMeta, 0);            // Remap second block type
        int remapped2Meta = this.remapMeta(topMeta, 0);         // Remap its metadata
        // Call parent method with fully remapped block types and metadata
        super.fillHollowBlocksMeta(world, boundingBox, x1, y1, z1, x2, y2, z2, remapped1, remapped1Meta, remapped2, remapped2Meta, dropItems);
    }

    // Fills a column downward from a position, applying block/meta remapping
    @Override
    protected void fillColumnDown(World world, int id, int meta, int x, int y, int z, StructureBoundingBox boundingBox) {
        int remappedId = this.remapBlock(id, meta);
        int remappedMeta = this.remapMeta(id, meta);
        // Call parent method with remapped values
        super.fillColumnDown(world, remappedId, remappedMeta, x, y, z, boundingBox);
    }
}
