/*
 * Doubles the resolution of the parent layer's integer grid, turning each parent cell into a 2x2
 * block. The top-left value is copied, edge cells pick randomly between two neighbours and the far
 * corner picks among four. Seeding from world coordinates makes the same cell produce the same
 * choices on every call. The result is then cropped to the requested area.
 */
package unnamed;

public class FuzzyZoomLayer2 extends BiomeLayer {
    public FuzzyZoomLayer2(long seed, BiomeLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int areaWidth, int areaHeight) {
        int parentX = areaX >> 1;
        int parentZ = areaZ >> 1;
        // The parent area is half the size plus a 3-cell margin; a 16-wide request reads 11 parent
        // columns.
        int parentWidth = (areaWidth >> 1) + 3;
        int parentHeight = (areaHeight >> 1) + 3;
        int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
        int[] ints = IntCache.getIntCache(parentWidth * 2 * (parentHeight * 2));
        int rowLength = parentWidth << 1;

        for (int row = 0; row < parentHeight - 1; ++row) {
            int index = (row << 1) * rowLength;
            int topLeft = parentInts[0 + (row + 0) * parentWidth];
            int bottomLeft = parentInts[0 + (row + 1) * parentWidth];
            for (int col = 0; col < parentWidth - 1; ++col) {
                // Seeding from doubled parent coordinates ties each random choice to a fixed grid
                // position, not to where the request starts.
                this.setChunkSeed((long) (col + parentX << 1), (long) (row + parentZ << 1));
                int topRight = parentInts[(col + 1) + (row + 0) * parentWidth];
                int bottomRight = parentInts[(col + 1) + (row + 1) * parentWidth];
                ints[index] = topLeft;
                ints[index++ + rowLength] = pickEither(topLeft, bottomLeft);
                ints[index] = pickEither(topLeft, topRight);
                ints[index++ + rowLength] = pickOfFour(topLeft, topRight, bottomLeft, bottomRight);
                topLeft = topRight;
                bottomLeft = bottomRight;
            }
        }

        int[] result = IntCache.getIntCache(areaWidth * areaHeight);
        for (int row = 0; row < areaHeight; ++row) {
            // Odd areaX or areaZ shifts the crop by one cell, since the grid begins at an even
            // coordinate.
            System.arraycopy(ints, (row + (areaZ & 1)) * (parentWidth << 1) + (areaX & 1), result, row * areaWidth, areaWidth);
        }

        return result;
    }

    protected int pickEither(int first, int second) {
        return this.nextInt(2) == 0 ? first : second;
    }

    protected int pickOfFour(int first, int second, int third, int fourth) {
        int choice = this.nextInt(4);
        return choice == 0 ? first : (choice == 1 ? second : (choice == 2 ? third : fourth));
    }
}
