/*
 * Draws a LightningBolt entity as a jagged translucent column of eight stacked 16-unit segments
 * with two shorter forks. The whole shape is repeated as four nested square tubes of growing
 * width. All randomness is seeded from the entity's nextSpawnSeed, so the same seed gives the same
 * shape on every frame. The GL states changed at the start are switched back at the end.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class ShadowBlobRenderer extends EntityRenderer {

	public void renderShadowBlob(LightningBolt witch, double x, double y, double z, float yaw, float tick) {
		boolean flag = Block.enabled;
		Tessellator tessellator = Tessellator.instance;
		GL11.glDisable(3553);
		GL11.glDisable(2896);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 1);
		
		double[] plumeX = new double[8];
		double[] plumeZ = new double[8];
		double prevSegX = 0.0D;
		double prevSegZ = 0.0D;
		// Filling from index 7 downward stores the running sum before each step, so plumeX[7] is 0
		// and plumeX[0] holds seven ±5 steps. prevSegX ends with all eight steps.
		Random rand = new Random(witch.nextSpawnSeed);
		int segment = 7;

		while (true) {
			plumeX[segment] = prevSegX;
			plumeZ[segment] = prevSegZ;
			prevSegX += rand.nextInt(11) - 5;
			prevSegZ += rand.nextInt(11) - 5;
			--segment;

			if (flag) {
				break;
			}

			if (segment < 0) {
				break;
			}
		}

		for (int ring = 0; ring < 4; ++ring) {
			// Re-seeded for each ring, so all four rings consume the same random sequence and
			// trace identical paths at different widths.
			Random deltaRand = new Random(witch.nextSpawnSeed);

			if (!flag) {
				// branch 0 is the main bolt, the others fork off it over a shorter span
				for (int branch = 0; branch < 3; ++branch) {
					int startSegment = 7;
					int endSegment = 0;

					if (branch > 0) {
						// Fork 1 covers levels 6 to 4 and fork 2 covers levels 5 to 3. Each starts
						// from the main path's stored point at its start level.
						startSegment = 7 - branch;
						endSegment = startSegment - 2;
					}

					double offsetX = plumeX[startSegment] - prevSegX;
					double offsetZ = plumeZ[startSegment] - prevSegZ;

					for (int level = startSegment; level >= endSegment; --level) {
						double lastOffsetX = offsetX;
						double lastOffsetZ = offsetZ;

						if (branch == 0) {
							offsetX += deltaRand.nextInt(11) - 5;
							offsetZ += deltaRand.nextInt(11) - 5;
						} else {
							offsetX += deltaRand.nextInt(31) - 15;
							offsetZ += deltaRand.nextInt(31) - 15;
						}

						tessellator.startDrawing(5);
						float baseAlpha = 0.5F;
						tessellator.setColorFloatRGBA(0.9F * baseAlpha, 0.9F * baseAlpha, 1.0F * baseAlpha, 0.3F);
						// Half-widths are 0.1, 0.3, 0.5 and 0.7 for rings 0 to 3, and the main
						// bolt also widens with height. For example, ring 2 at level 3 gives 0.65
						// at the top and 0.6 at the bottom.
						double topOffset = 0.1D + ring * 0.2D;

						if (branch == 0) {
							topOffset *= level * 0.1D + 1.0D;
						}

						double bottomOffset = 0.1D + ring * 0.2D;

						if (branch == 0) {
							bottomOffset *= (level - 1) * 0.1D + 1.0D;
						}

						// Corners 0 to 3 go around the square and corner 4 repeats corner 0,
						// closing the tube with ten strip vertices.
						for (int corner = 0; corner < 5; ++corner) {
							double topX = x + 0.5D - topOffset;
							double topZ = z + 0.5D - topOffset;

							if (corner == 1 || corner == 2) {
								topX += topOffset * 2.0D;
							}

							if (corner == 2 || corner == 3) {
								topZ += topOffset * 2.0D;
							}

							double bottomX = x + 0.5D - bottomOffset;
							double bottomZ = z + 0.5D - bottomOffset;

							if (corner == 1 || corner == 2) {
								bottomX += bottomOffset * 2.0D;
							}

							if (corner == 2 || corner == 3) {
								bottomZ += bottomOffset * 2.0D;
							}

							tessellator.addVertex(bottomX + offsetX, y + level * 16, bottomZ + offsetZ);
							// The top uses the offset from before this level's step, which equals
							// the bottom offset of the level drawn just before, so the segments
							// join without gaps.
							tessellator.addVertex(topX + lastOffsetX, y + (level + 1) * 16, topZ + lastOffsetZ);
						}

						tessellator.draw();
					}
				}
			}
		}

		GL11.glDisable(3042);
		GL11.glEnable(2896);
		GL11.glEnable(3553);
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float tick) {
		this.renderShadowBlob((LightningBolt) entity, x, y, z, yaw, tick);
	}
}
