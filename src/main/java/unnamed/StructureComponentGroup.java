package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

/**
 * A group of structure pieces, representing a single structure.
 */
public abstract class StructureComponentGroup {

    protected LinkedList components = new LinkedList();
    protected StructureBoundingBox boundingBox;

    protected StructureComponentGroup() {
    }

    public StructureBoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Get all the components in this structure.
     */
    public LinkedList getComponents() {
        return components;
    }

    /**
     * Place the pieces intersecting the given bounds in the world, dropping those that report failure.
     */
    public void postProcess(World world, Random random, StructureBoundingBox bounds) {
        Iterator iterator = components.iterator();

        while (iterator.hasNext()) {
            StructurePiece piece = (StructurePiece) iterator.next();
            // Non-intersecting pieces are kept and not placed. A piece that fails to place is
            // dropped, so later calls skip it.
            if (piece.getBoundingBox().intersectsWith(bounds) && !piece.placeInWorld(world, random, bounds))
                iterator.remove();
        }
    }

    /**
     * Recalculates the bounding box based on the pieces.
     */
    protected void calculateBounds() {
        boundingBox = StructureBoundingBox.createEmpty();

        // All the work is in the update clause. With no pieces the box stays as createEmpty left
        // it.
        for (Iterator iterator = components.iterator(); iterator.hasNext(); boundingBox.expandTo(((StructurePiece) iterator.next()).getBoundingBox())) {
        }
    }

    /**
     * Offsets the structure pieces so that this whole structure is below a given level in the world.
     */
    protected void moveBelowSeaLevel(World world, Random random, int level) {
        // With level 10, minZ is 53. A box of height 20 gives X = 21, so X ends up in 21..52.
        int minZ = 63 - level;
        int X = boundingBox.getYSize() + 1;

        // Guards nextInt, which needs a positive bound.
        if (X < minZ)
            X += random.nextInt(minZ - X);

        int Z = X - boundingBox.maxY;
        boundingBox.offset(0, Z, 0);

        StructurePiece piece;
        for (Iterator iterator = components.iterator(); iterator.hasNext(); piece.getBoundingBox().offset(0, Z, 0))
            piece = (StructurePiece) iterator.next();
    }

    /**
     * Function for moving the structure components inside a certain height range.
     */
    protected void moveInsideHeights(World world, Random random, int min, int max) {
        // With min 10, max 40 and height 11 the slack is 20, so the new minY falls in 10..29. If
        // the slack is 1 or less, minY is min even when the box is too tall.
        int minZ = max - min + 1 - boundingBox.getYSize();
        int maxZ;

        if (minZ > 1)
            maxZ = min + random.nextInt(minZ);
        else
            maxZ = min;

        int Z = maxZ - boundingBox.minY;
        // The group box and every piece move by the same amount, so they stay aligned.
        boundingBox.offset(0, Z, 0);

        StructurePiece piece;
        for (Iterator iterator = components.iterator(); iterator.hasNext(); piece.getBoundingBox().offset(0, Z, 0))
            piece = (StructurePiece) iterator.next();
    }

    /**
     * Check whether this structure is valid.
     */
    public boolean isValid() {
        return true;
    }
}
