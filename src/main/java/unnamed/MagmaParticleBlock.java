/*
 * Ore block that spawns particles on its uncovered faces whenever it is clicked, walked on or
 * activated, and that swaps itself for the lit redstone ore if it is the unlit one. updateTick on
 * the lit block swaps it back. Breaking it drops a random number of redstone items plus
 * experience. With the particles flag set, the block ticks randomly and also emits particles on
 * display ticks.
 */
package unnamed;

import java.util.Random;

public class MagmaParticleBlock extends Block {

	public MagmaParticleBlock(final int id, final int texture, final boolean particles) {
		super(id, texture, Material.ROCK);
		if (particles)
			setTickRandomly(true);
		this.particles = particles;
	}

	@Override
	public int tickRate() {
		return 30;
	}

	@Override
	public void onBlockClicked(final World world, final int x, final int y, final int z, final Player player) {
		activate(world, x, y, z);
		super.onBlockClicked(world, x, y, z, player);
	}

	@Override
	public void onEntityWalking(final World world, final int x, final int y, final int z, final Entity entity) {
		activate(world, x, y, z);
		super.onEntityWalking(world, x, y, z, entity);
	}

	@Override
	public boolean onBlockActivated(final World world, final int x, final int y, final int z, final Player player, final int side, final float xd, final float yd, final float zd) {
		activate(world, x, y, z);
		return super.onBlockActivated(world, x, y, z, player, side, xd, yd, zd);
	}

	private void activate(final World world, final int x, final int y, final int z) {
		spawnParticles(world, x, y, z);
		// Only the unlit ore changes state; the lit block just spawns particles again.
		if (this.id == Block.RedstoneOreBlock.id)
			world.setBlockIdAndNotify(x, y, z, Block.LitRedstoneOreBlock.id);
	}

	@Override
	public void updateTick(final World world, final int x, final int y, final int z, final Random random) {
		if (this.id == Block.LitRedstoneOreBlock.id)
			world.setBlockIdAndNotify(x, y, z, Block.RedstoneOreBlock.id);
	}

	@Override
	public int idDropped(final int metadata, final Random random, final int fortune) {
		return Item.redstone.itemId;
	}

	@Override
	public int quantityDroppedWithBonus(final int fortune, final Random random) {
		// Fortune adds 0 to fortune extra items: fortune 2 gives 4 or 5 plus 0 to 2, so 4 to 7
		// items.
		return quantityDropped(random) + random.nextInt(fortune + 1);
	}

	@Override
	public int quantityDropped(final Random random) {
		return 4 + random.nextInt(2);
	}

	@Override
	public void dropBlockAsItemWithChance(final World world, final int x, final int y, final int z, final int metadata, final float chance, final int fortune) {
		super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, fortune);
		// Experience of 1 to 5 is dropped only when the dropped item id differs from this block's
		// id.
		if (idDropped(metadata, world.random, fortune) != this.id) {
			final int xp = 1 + world.random.nextInt(5);
			dropXpOnBlockBreak(world, x, y, z, xp);
		}
	}

	@Override
	public void randomDisplayTick(final World world, final int x, final int y, final int z, final Random rand) {
		if (particles)
			spawnParticles(world, x, y, z);
	}

	// Spawns one particle just outside each uncovered face of the block.
	private void spawnParticles(final World world, final int x, final int y, final int z) {
		final Random random = world.random;
		// One sixteenth of a block, so a moved particle sits just beyond the face.
		final double offset = 0.0625F;
		for (int side = 0; side < 6; ++side) {
			// Start from a random point inside the block; nextFloat is in [0, 1), so the point
			// stays inside unless a face check below pushes one coordinate out.
			double[] ds = { x + random.nextFloat(), y + random.nextFloat(), z + random.nextFloat() };

			// Side 0 tests the block above and side 1 the block below, moving y past the matching
			// face.
			if (side == 0 && !world.isBlockSolid(x, y + 1, z))
				ds[1] = y + 1 + offset;

			if (side == 1 && !world.isBlockSolid(x, y - 1, z))
				ds[1] = y + 0 - offset;

			if (side == 2 && !world.isBlockSolid(x, y, z + 1))
				ds[2] = z + 1 + offset;

			if (side == 3 && !world.isBlockSolid(x, y, z - 1))
				ds[2] = z + 0 - offset;

			if (side == 4 && !world.isBlockSolid(x + 1, y, z))
				ds[0] = x + 1 + offset;

			if (side == 5 && !world.isBlockSolid(x - 1, y, z))
				ds[0] = x + 0 - offset;

			// A particle spawns only if a face check moved the point out of the cube, so faces
			// against solid neighbours produce nothing.
			if (ds[0] < x || ds[0] > x + 1 || ds[1] < y || ds[1] > y + 1 || ds[2] < z || ds[2] > z + 1)
				world.spawnParticleAt(particleName, ds[0], ds[1], ds[2], 0, 0, 0);

		}
	}

	@Override
	protected ItemStack createStackedBlock(final int metadata) {
		// Always the unlit ore, whatever the metadata and even for the lit block.
		return new ItemStack(Block.RedstoneOreBlock);
	}

	private boolean particles;

	private static final String particleName;

	static {
		// Each char is XORed with a key picked by its index mod 5, and the result is interned.
		final char[] s = "".toCharArray();
		for (int i = 0; i < s.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 96;
					break;
			}
			s[i] ^= key;
		}
		particleName = new String(s).intern();
	}

}
