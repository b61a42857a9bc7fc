/*
 * Defines a leaf block whose metadata holds a variant in the low two bits, a decay-check flag in
 * bit 8 and a bit 4 that suppresses that check. Breaking a block flags the leaves around it. A
 * later random tick on a flagged leaf fills the shared distances grid outward from nearby logs,
 * then either clears the flag or drops and removes the leaf. Colour, texture, drops and the
 * creative listing all branch on the variant bits.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LeavesBlock extends TransparentBlock {
	private int baseMeta;
	public static final String[] names = new String[] {
		"",
		"",
		"",
		"",
	};
	/**
	 * Scratch grid of 32x32x32 cells, allocated on first use and reused by every updateTick call
	 * on this block instance; a cell's index is (dx+16)*1024 + (dy+16)*32 + (dz+16).
	 */
	int[] distances;
	private static final String particleName = "";

	protected LeavesBlock(int id, int baseMeta) {
		super(id, baseMeta, Material.LEAVES, false);
		this.baseMeta = baseMeta;
		this.setTickRandomly(true);
		this.setSoundGroup(CreativeTab.DECORATION);
	}

	@Override
	public int getBlockColor() {
		return ColorTable.getColor(0.5, 1.0);
	}

	@Override
	public int getRenderColor(int meta) {
		return ((meta & 3) == 1 ? ColorTable.getFogTint()
			: ((meta & 3) == 2 ? ColorTable.getSkyTint()
				: ColorTable.getWaterTint()));
	}

	@Override
	public int colorMultiplier(BlockAccess access, int x, int y, int z) {
		int meta = access.getBlockData(x, y, z);
		if((meta & 3) == 1) {
			return ColorTable.getFogTint();
		} else if((meta & 3) == 2) {
			return ColorTable.getSkyTint();
		} else {
			// Other variants average the red, green and blue channels of the nine biome foliage
			// colours around this column, so reds summing to 900 give 100.
			int red = 0;
			int green = 0;
			int blue = 0;

			// average the colour over the surrounding 3x3 columns
			for(int dz = -1; dz <= 1; ++dz) {
				for(int dx = -1; dx <= 1; ++dx) {
					int colr = access.getBiome(x + dx, z + dz).getBiomeFoliageColor();
					red += (colr & 16711680) >> 16;
					green += (colr & '\uff00') >> 8;
					blue += colr & 255;
				}
			}

			return ((red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255);
		}
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
		int radius = 1;
		int range = radius + 1;
		if(world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
			for(int dx = -radius; dx <= radius; ++dx) {
				for(int dy = -radius; dy <= radius; ++dy) {
					for(int dz = -radius; dz <= radius; ++dz) {
						int id = world.getBlockId(x + dx, y + dy, z + dz);
						if(id == Block.LeavesBlock.id) {
							world.setBlockMetadataWithNotify(x + dx, y + dy, z + dz, world.getBlockMetadata(x + dx, y + dy, z + dz) | 8);
						}
					}
				}
			}
		}
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		int meta;
		// Runs only server-side, only on a leaf a neighbour has flagged, and never when bit 4 is
		// set.
		if(!world.clientSide && ((meta = world.getBlockMetadata(x, y, z)) & 8) != 0 && (meta & 4) == 0) {
			int radius = 4;
			int range = radius + 1;
			// The grid is centred on half = 16, which leaves room for the 9-wide scan plus the
			// one-cell neighbour reads at offsets -5 and +5.
			int size = 32;
			int layer = size * size;
			int half = size / 2;
			if(this.distances == null) {
				this.distances = new int[size * size * size];
			}

			if(world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
				// 0 marks logs, -2 leaves not yet reached, -1 anything else
				for(int dx = -radius; dx <= radius; ++dx) {
					for(int dy = -radius; dy <= radius; ++dy) {
						for(int dz = -radius; dz <= radius; ++dz) {
							int id = world.getBlockId(x + dx, y + dy, z + dz);
							if(id == Block.LogBlock.id) {
								this.distances[(dx + half) * layer + (dy + half) * size + dz + half] = 0;
							} else if(id == Block.LeavesBlock.id) {
								this.distances[(dx + half) * layer + (dy + half) * size + dz + half] = -2;
							} else {
								this.distances[(dx + half) * layer + (dy + half) * size + dz + half] = -1;
							}
						}
					}
				}

				// spread the distance from the logs through connected leaves
				for(int step = 1; step <= 4; ++step) {
					for(int dx = -radius; dx <= radius; ++dx) {
						for(int dy = -radius; dy <= radius; ++dy) {
							for(int dz = -radius; dz <= radius; ++dz) {
								// Each pass gives the value step to every unreached leaf sharing a
								// face with a cell at step-1. After four passes, a leaf one to
								// four face-steps from a log holds that distance, while a leaf
								// five steps away stays -2.
								if(this.distances[(dx + half) * layer + (dy + half) * size + dz + half] == step - 1) {
									if(this.distances[(dx + half - 1) * layer + (dy + half) * size + dz + half] == -2) {
										this.distances[(dx + half - 1) * layer + (dy + half) * size + dz + half] = step;
									}

									if(this.distances[(dx + half + 1) * layer + (dy + half) * size + dz + half] == -2) {
										this.distances[(dx + half + 1) * layer + (dy + half) * size + dz + half] = step;
									}

									if(this.distances[(dx + half) * layer + (dy + half - 1) * size + dz + half] == -2) {
										this.distances[(dx + half) * layer + (dy + half - 1) * size + dz + half] = step;
									}

									if(this.distances[(dx + half) * layer + (dy + half + 1) * size + dz + half] == -2) {
										this.distances[(dx + half) * layer + (dy + half + 1) * size + dz + half] = step;
									}

									if(this.distances[(dx + half) * layer + (dy + half) * size + (dz - 1) + half] == -2) {
										this.distances[(dx + half) * layer + (dy + half) * size + (dz - 1) + half] = step;
									}

									if(this.distances[(dx + half) * layer + (dy + half) * size + dz + 1 + half] == -2) {
										this.distances[(dx + half) * layer + (dy + half) * size + dz + 1 + half] = step;
									}
								}
							}
						}
					}
				}
			}

			// The centre cell is this leaf, at index 16*1024 + 16*32 + 16. A value of 0 or more
			// means a log was reached, so only the flag is cleared; -1 or -2 makes it decay.
			int center = this.distances[half * layer + half * size + half];
			if(center >= 0) {
				world.setBlockMetadataWithNotify(x, y, z, meta & ~8);
			} else {
				this.dropAndRemove(world, x, y, z);
			}
		}

	}

	private void dropAndRemove(World world, int x, int y, int z) {
		// The metadata for the drop is read before the position is set to id 0.
		this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
		world.setBlockIdAndNotify(x, y, z, 0);
	}

	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random rand) {
		// Particles appear only under a leaf with open sky above and covered sky below, on 1 in 15
		// display ticks, at a random x and z just under its bottom face.
		if(world.canSeeSky(x, y + 1, z) && !world.canSeeSky(x, y - 1, z) && rand.nextInt(15) == 1) {
			double xx = x + rand.nextFloat();
			double yy = y - 0.05;
			double zz = z + rand.nextFloat();
			world.spawnParticleAt(particleName, xx, yy, zz, 0.0D, 0.0D, 0.0D);
		}

	}

	@Override
	public int quantityDropped(Random random) {
		return random.nextInt(20) == 0 ? 1 : 0;
	}

	@Override
	public int idDropped(int meta, Random random, int fortune) {
		return Block.SaplingBlock.id;
	}

	@Override
	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
		if(!world.clientSide) {
			// Variant 3 lowers the sapling chance to 1 in 40, and variant 0 also has a separate 1
			// in 200 chance of a stick.
			int odds = 20;
			if((meta & 3) == 3) {
				odds = 40;
			}

			if(world.random.nextInt(odds) == 0) {
				int dropId = this.idDropped(meta, world.random, fortune);
				this.dropItemStack(world, x, y, z, new ItemStack(dropId, 1, this.damageDropped(meta)));
			}

			if((meta & 3) == 0 && world.random.nextInt(200) == 0) {
				this.dropItemStack(world, x, y, z, new ItemStack(Item.stick, 1, 0));
			}

		}
	}

	@Override
	public void harvestBlock(World world, Player player, int x, int y, int z, int meta) {
		// Shears return the leaf itself with only its variant bits and skip the random drops; any
		// other held item uses the parent harvest.
		if(!world.clientSide && player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemId == Item.shears.itemId) {
			player.addStat(StatList.blocksMined[this.id], 1);
			this.dropItemStack(world, x, y, z, new ItemStack(Block.LeavesBlock.id, 1, meta & 3));
		} else {
			super.harvestBlock(world, player, x, y, z, meta);
		}

	}

	@Override
	public int damageDropped(int meta) {
		return meta & 3;
	}

	@Override
	public boolean isOpaqueCube() {
		return !this.opaque;
	}

	@Override
	public int getTexture(int side, int meta) {
		// Variant 1 adds 80 to the texture index and variant 3 adds 144, while variants 0 and 2
		// share the base index.
		return (meta & 3) == 1 ? this.lightValue + 80 : ((meta & 3) == 3 ? this.lightValue + 144 : this.lightValue);
	}

	public void setPersistent(boolean opaque) {
		this.opaque = opaque;
		// The base index goes up by one when opaque is false, so both getTexture and isOpaqueCube
		// follow this setter.
		this.lightValue = this.baseMeta + (opaque ? 0 : 1);
	}

	@Override
	public void getSubBlocks(int id, CreativeTab group, List list) {
		list.add(new ItemStack(id, 1, 0));
		list.add(new ItemStack(id, 1, 1));
		list.add(new ItemStack(id, 1, 2));
		list.add(new ItemStack(id, 1, 3));
	}

	@Override
	protected ItemStack createStackedBlock(int meta) {
		// Drops the flag bits, so the stack carries only the variant 0 to 3.
		return new ItemStack(this.id, 1, meta & 3);
	}
}
