/*
 * Decides which chunks start a village and builds the start for those chunks. The chunk grid is
 * cut into square cells that are spacing chunks wide. Each cell gets one candidate chunk, picked
 * by a Random seeded from the cell coordinates. The candidate is kept only if the biome check at
 * its centre passes for the plains or desert list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class VillageStructure extends ChunkProvider2 {
    public static final List validBlocks;

    private int offset;
    private int spacing;
    private int separation;

    private static final String nbtKeys[];

    public VillageStructure() {
        offset = 0;
        spacing = 32;
        separation = 8;
    }

    /**
     * Keys other than the two configured ones are ignored. For spacing, parseIntMin gets
     * separation + 1 as its third argument. Spacing must stay above separation because
     * isFeatureChunk calls nextInt(spacing - separation), which throws for a bound of zero or
     * less.
     */
    public VillageStructure(Map map) {
        this();
        for(Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            if(((String)entry.getKey()).equals(nbtKeys[0])) {
                offset = MathHelper.parseIntMin((String)entry.getValue(), offset, 0);
            } else if(((String)entry.getKey()).equals(nbtKeys[1])) {
                spacing = MathHelper.parseIntMin((String)entry.getValue(), spacing, separation + 1);
            }
        }
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        int grid_x = x;
        int grid_z = z;
        // Subtracting spacing - 1 from a negative coordinate turns truncating division into floor
        // division. With spacing 32, x = -1 becomes -32 and falls in cell -1, whereas -1 / 32
        // would give cell 0 and share it with x = 0.
        if(x < 0) {
            x -= spacing - 1;
        }
        if(z < 0) {
            z -= spacing - 1;
        }
        int base_x = x / spacing;
        int base_z = z / spacing;
        Random random = world.getRandomSeeded(base_x, base_z, 0x9e7f70);
        base_x *= spacing;
        base_z *= spacing;
        // The candidate lies 0 to spacing - separation - 1 chunks into its cell. With the defaults
        // that is 0 to 23, so the last 8 chunks of each cell never start a village.
        base_x += random.nextInt(spacing - separation);
        base_z += random.nextInt(spacing - separation);
        // grid_x and grid_z keep the coordinates from before the adjustment, for the comparison.
        // The biome check gets the chunk centre in block coordinates (chunk * 16 + 8) and 0 as its
        // third argument.
        return grid_x == base_x && grid_z == base_z && world.getChunkProvider().areBiomesViable(grid_x * 16 + 8, grid_z * 16 + 8, 0, validBlocks);
    }

    @Override
    protected StructureComponentGroup createStart(int x, int z) {
        return new VillageStart(world, random, x, z, offset);
    }

    static {
        String as[] = new String[2];
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int j = 0; i > j; j++) {
            char c1 = ac[j];
            char c2;
            switch(j % 5) {
                case 0:
                    c2 = 'z';
                    break;

                case 1:
                    c2 = '?';
                    break;

                case 2:
                    c2 = 'K';
                    break;

                case 3:
                    c2 = '?';
                    break;

                default:
                    c2 = '2';
                    break;
            }
            ac[j] = (char)(c1 ^ c2);
        }

        as[0] = new String(ac).intern();
        char ac1[] = "".toCharArray();
        int k = ac1.length;
        for(int l = 0; k > l; l++) {
            char c4 = ac1[l];
            char c5;
            switch(l % 5) {
                case 0:
                    c5 = 'z';
                    break;

                case 1:
                    c5 = '?';
                    break;

                case 2:
                    c5 = 'K';
                    break;

                case 3:
                    c5 = '?';
                    break;

                default:
                    c5 = '2';
                    break;
            }
            ac1[l] = (char)(c4 ^ c5);
        }

        as[1] = new String(ac1).intern();
        nbtKeys = as;
        validBlocks = Arrays.asList(new Biome[] {
                Biome.plains, Biome.desert
        });

    }
}
