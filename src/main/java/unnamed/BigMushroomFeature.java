/*
 * Grows a structure from a 2x2 log trunk. generate rolls a height, scans the surrounding volume
 * for blocking blocks and checks the ground, returning false before any write if either test
 * fails. It then writes dirt underneath, a wide leaf canopy on top, angled log branches each
 * capped by a smaller canopy, and finally the trunk with random vines. placeLeafCanopy serves both
 * canopy kinds, writing leaves with gillMeta, while every log uses capMeta.
 */
package unnamed;

import java.util.Random;

public class BigMushroomFeature extends Feature {

	private final int baseHeight;
	private final int capMeta;
	private final int gillMeta;

	public BigMushroomFeature(boolean force, int height, int capMeta, int gillMeta) {
		super(force);
		baseHeight = height;
		this.capMeta = capMeta;
		this.gillMeta = gillMeta;
	}

	@Override
	public boolean generate(World world, Random random, int x, int y, int z) {
		// generate adds 0 to 2 to the base, so a base of 10 gives heights 10 to 12.
		int height = random.nextInt(3) + baseHeight;
		int canGrow = 1;
		// The trunk plus one block of clearance must stay below the 256-block world height.
		if (y < 1 || y + height + 1 > 256) return false;

		int cur;
		int blockId;
		byte r;
		// Scans from the base to one block above the top, with radius 1 on the base layer and 2
		// above it; any block other than air (id 0), leaves, grass, dirt, log or sapling blocks
		// growth and stops the inner loops.
		for (cur = y; cur <= y + 1 + height; ++cur) {
			r = 2;
			if (cur == y) r = 1;
			if (cur >= y + 1 + height - 2) r = 2;
			for (int rx = x - r; rx <= x + r && canGrow != 0; ++rx) {
				for (int rz = z - r; rz <= z + r && canGrow != 0; ++rz) {
					if (cur >= 0 && cur < 256) {
						blockId = world.getBlockId(rx, cur, rz);
						if (blockId != 0 && blockId != Block.LeavesBlock.id && blockId != Block.GrassBlock.id && blockId != Block.DirtBlock.id && blockId != Block.LogBlock.id && blockId != Block.SaplingBlock.id) canGrow = 0;
					} else {
						canGrow = 0;
					}
				}
			}
		}

		if (canGrow == 0) return false;
		else {
			cur = world.getBlockId(x, y - 1, z);
			// The block under the corner column must be grass or dirt.
			if (cur != Block.GrassBlock.id && cur != Block.DirtBlock.id || y >= 256 - height - 1) return false;

			world.setBlockData(x, y - 1, z, Block.DirtBlock.id);
			world.setBlockData(x + 1, y - 1, z, Block.DirtBlock.id);
			world.setBlockData(x, y - 1, z + 1, Block.DirtBlock.id);
			world.setBlockData(x + 1, y - 1, z + 1, Block.DirtBlock.id);
			// With layerCount 2 the top canopy's layers have radius 5, 4 and 3 from bottom to top.
			placeLeafCanopy(world, x, z, y + height, 2, random);

			int hLeft;
			// Branches start 2 to 5 blocks below the top and step down 2 to 5 blocks while above
			// mid-trunk; with y=64 and height 10 the first is at 69 to 72, but only heights above
			// 69 are used.
			for (hLeft = y + height - 2 - random.nextInt(4); hLeft > y + height / 2; hLeft -= 2 + random.nextInt(4)) {
				float rd = random.nextFloat() * 3.1415927F * 2.0F;
				placeLeafCanopy(world, x + (int) (0.5F + MathHelper.cosFast(rd) * 4.0F), z + (int) (0.5F + MathHelper.sinFast(rd) * 4.0F), hLeft, 0, random);

				// Five logs run outward along the branch angle, rising from hLeft-3 to hLeft-1
				// because stem/2 gives 0,0,1,1,2.
				for (int stem = 0; stem < 5; ++stem) {
					int sx = x + (int) (1.5F + MathHelper.cosFast(rd) * (float) stem);
					int sz = z + (int) (1.5F + MathHelper.sinFast(rd) * (float) stem);
					setBlockAndMetadata(world, sx, hLeft - 3 + stem / 2, sz, Block.LogBlock.id, capMeta);
				}
			}

			// The trunk is built last and fills only air or leaves, so it replaces canopy leaves
			// in its cells; column (x,z) reaches full height, the other three stop one block
			// lower.
			for (hLeft = 0; hLeft < height; ++hLeft) {
				cur = world.getBlockId(x, y + hLeft, z);

				if (cur == 0 || cur == Block.LeavesBlock.id) {
					setBlockAndMetadata(world, x, y + hLeft, z, Block.LogBlock.id, capMeta);
					// From the second layer up, each outward face gets a vine with chance 2 in 3
					// if that cell is air, each face with its own metadata value.
					if (hLeft > 0) {
						if (random.nextInt(3) > 0) {
							if (world.isAirAt(x - 1, y + hLeft, z)) setBlockAndMetadata(world, x - 1, y + hLeft, z, Block.VineBlock.id, 8);
						}
						if (random.nextInt(3) > 0) {
							if (world.isAirAt(x, y + hLeft, z - 1)) setBlockAndMetadata(world, x, y + hLeft, z - 1, Block.VineBlock.id, 1);
						}
					}
				}

				if (hLeft < height - 1) {
					cur = world.getBlockId(x + 1, y + hLeft, z);
					if (cur == 0 || cur == Block.LeavesBlock.id) {
						setBlockAndMetadata(world, x + 1, y + hLeft, z, Block.LogBlock.id, capMeta);
						if (hLeft > 0) {
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x + 2, y + hLeft, z)) setBlockAndMetadata(world, x + 2, y + hLeft, z, Block.VineBlock.id, 2);
							}
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x + 1, y + hLeft, z - 1)) setBlockAndMetadata(world, x + 1, y + hLeft, z - 1, Block.VineBlock.id, 1);
							}
						}
					}

					cur = world.getBlockId(x + 1, y + hLeft, z + 1);
					if (cur == 0 || cur == Block.LeavesBlock.id) {
						setBlockAndMetadata(world, x + 1, y + hLeft, z + 1, Block.LogBlock.id, capMeta);
						if (hLeft > 0) {
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x + 2, y + hLeft, z + 1)) setBlockAndMetadata(world, x + 2, y + hLeft, z + 1, Block.VineBlock.id, 2);
							}
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x + 1, y + hLeft, z + 2)) setBlockAndMetadata(world, x + 1, y + hLeft, z + 2, Block.VineBlock.id, 4);
							}
						}
					}

					cur = world.getBlockId(x, y + hLeft, z + 1);
					if (cur == 0 || cur == Block.LeavesBlock.id) {
						setBlockAndMetadata(world, x, y + hLeft, z + 1, Block.LogBlock.id, capMeta);
						if (hLeft > 0) {
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x - 1, y + hLeft, z + 1)) setBlockAndMetadata(world, x - 1, y + hLeft, z + 1, Block.VineBlock.id, 8);
							}
							if (random.nextInt(3) > 0) {
								if (world.isAirAt(x, y + hLeft, z + 2)) setBlockAndMetadata(world, x, y + hLeft, z + 2, Block.VineBlock.id, 4);
							}
						}
					}
				}
			}

			return true;
		}
	}

	/**
	 * Places a three-layer canopy around the given column, widening towards the bottom.
	 */
	private void placeLeafCanopy(World world, int centerX, int centerZ, int yStart, int layerCount, Random random) {
		int leafY = yStart;

		// rMax = layerCount + 1 - (y - yStart), so layerCount 0 gives radii 3, 2, 1.
		for (int y = yStart - 2; y <= leafY; ++y) {
			int k1 = y - leafY;
			int rMax = layerCount + 1 - k1;

			// Bounds extend to center + rMax + 1 so the disk covers the two-column trunk.
			for (int x = centerX - rMax; x <= centerX + rMax + 1; ++x) {
				int x0 = x - centerX;

				for (int z = centerZ - rMax; z <= centerZ + rMax + 1; ++z) {
					int z0 = z - centerZ;

					// Cells with both offsets negative are cut at radius rMax, cells with a
					// positive offset at rMax+1; cells with a zero offset and none positive skip
					// the distance test.
					if (x0 < 0 && z0 < 0 && x0 * x0 + z0 * z0 > rMax * rMax) continue;
					if ((x0 > 0 || z0 > 0) && x0 * x0 + z0 * z0 > (rMax + 1) * (rMax + 1)) continue;
					// Drops about one rim cell in four at random.
					if (random.nextInt(4) == 0 && x0 * x0 + z0 * z0 > (rMax - 1) * (rMax - 1)) continue;

					if (!Block.FULL_CUBE[world.getBlockId(x, y, z)]) setBlockAndMetadata(world, x, y, z, Block.LeavesBlock.id, gillMeta);
				}
			}
		}
	}
}
