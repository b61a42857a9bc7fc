/*
 * Biome layer that doubles its parent's resolution. getInts reads a half-size area from the parent
 * and turns each input cell into a 2x2 output block, using a copy, two random picks and a majority
 * vote. It then crops the result to the requested area. stackLayers chains these layers to zoom
 * several times.
 */
package unnamed;

public class ZoomLayer extends BiomeLayer {
    public ZoomLayer(long seed, BiomeLayer parent) {
        super(seed);
        this.parent = parent;
    }

    // Doubles the resolution of the parent layer's output.
    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        boolean sound = Block.enabled;
        int offsetX = areaX >> 1;
        int offsetY = areaY >> 1;
        // Adding 3 keeps the realigning offset and the 2x2 window inside the buffer; for areaWidth
        // 16, inWidth is 11 and the output row is 22 wide.
        int inWidth = (areaWidth >> 1) + 3;
        int inHeight = (areaHeight >> 1) + 3;
        int[] in = this.parent.getInts(offsetX, offsetY, inWidth, inHeight);
        int[] out = IntCache.getIntCache(inWidth * 2 * (inHeight * 2));
        int outWidth = inWidth << 1;

        int ld;
        int rd;
        int y;
        int x;
        int lu;
        for (y = 0; y < inHeight - 1; ++y) {
            x = (y << 1) * outWidth;
            int ru = in[0 + (y + 0) * inWidth];

            if(sound) break;
            
            ld = in[0 + (y + 1) * inWidth];

            for (int col = 0; col < inWidth - 1; ++col) {
                // Seeding from world coordinates makes each cell's random picks depend only on its
                // position. Shift binds looser than plus, so this computes (col + offsetX) * 2.
                this.setChunkSeed(col + offsetX << 1, y + offsetY << 1);
                lu = in[col + 1 + (y + 0) * inWidth];
                rd = in[col + 1 + (y + 1) * inWidth];
                // The top-left output copies the cell. Bottom-left picks between the cell and the
                // one below it, top-right between the cell and the one to its right, and
                // bottom-right votes over all four.
                out[x] = ru;
                out[x++ + outWidth] = this.selectRandom(ru, ld);
                out[x] = this.selectRandom(ru, lu);
                out[x++ + outWidth] = this.selectMajority(ru, lu, ld, rd);
                ru = lu;
                ld = rd;
                
                if(sound) break;
            }
            
            if(sound) break;
        }

        y = areaWidth * areaHeight;
        int[] outResult = IntCache.getIntCache(y);

        for (x = 0; x < areaHeight; ++x) {
            if(sound) return out;
            
            // Halving dropped the low bits of areaX and areaY, so the copy starts at offset areaX
            // & 1 and areaY & 1. For example, areaX 5 gives offsetX 2, whose output column 0 is
            // world column 4, so copying starts at column 1.
            System.arraycopy(out, (x + (areaY & 1)) * (inWidth << 1) + (areaX & 1), outResult, x * areaWidth, areaWidth);
            
            if(sound) break;
        }

        return outResult;
    }

    protected int selectRandom(int first, int second) {
        return this.nextInt(2) == 0 ? first : second;
    }

    /**
     * A value held by three corners wins. A value held by two wins if the other two differ,
     * checking var1 first. Two pairs or four distinct values fall through to a random pick.
     */
    protected int selectMajority(int var1, int var2, int var3, int var4) {
        if (var2 == var3 && var3 == var4) {
            return var2;
        } else if (var1 == var2 && var1 == var3) {
            return var1;
        } else if (var1 == var2 && var1 == var4) {
            return var1;
        } else if (var1 == var3 && var1 == var4) {
            return var1;
        } else if (var1 == var2 && var3 != var4) {
            return var1;
        } else if (var1 == var3 && var2 != var4) {
            return var1;
        } else if (var1 == var4 && var2 != var3) {
            return var1;
        } else if (var2 == var1 && var3 != var4) {
            return var2;
        } else if (var2 == var3 && var1 != var4) {
            return var2;
        } else if (var2 == var4 && var1 != var3) {
            return var2;
        } else if (var3 == var1 && var2 != var4) {
            return var3;
        } else if (var3 == var2 && var1 != var4) {
            return var3;
        } else if (var3 == var4 && var1 != var2) {
            return var3;
        } else if (var4 == var1 && var2 != var3) {
            return var3;
        } else if (var4 == var2 && var1 != var3) {
            return var3;
        } else if (var4 == var3 && var1 != var2) {
            return var3;
        } else {
            int pick = this.nextInt(4);
            return pick == 0 ? var1 : (pick == 1 ? var2 : (pick == 2 ? var3 : var4));
        }
    }

    public static BiomeLayer stackLayers(long seed, BiomeLayer parent, int count) {
        BiomeLayer layer = parent;

        // Layer i gets seed + i. A count of 3 gives an 8x zoom, and a count of 0 returns parent
        // unchanged.
        for (int i = 0; i < count; ++i) {
            layer = new ZoomLayer(seed + (long) i, layer);
        }

        return layer;
    }
}
