/*
 * Compiles a 16x16x16 block region into OpenGL display lists, one per render pass, and keeps two
 * sets of lists. rebuild(listener) writes the lists at listBase + pass and records in layerEmpty
 * which passes drew anything; switchBuffers then swaps listBase and baseList, so getListForPass
 * returns the set that was just built. A third list at listBase + 2 holds a bounding box that
 * callList draws.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ChunkDisplayList extends ChunkRenderer
{
	private int baseList;

	private int boundsList;

	public ChunkDisplayList(final World world, final List list, final int x, final int y, final int z, final int listBase)
	{
		super(world, list, x, y, z, listBase);
		
		// The second set starts 393216 lists above the first, and the two bases trade places on
		// each switchBuffers.
		baseList = this.listBase + 393216;
		
		boundsList = this.listBase + 2;
		
	}

	@Override
	public void rebuild()
	{

		if (world != null)
		{

			rebuild((PassListener) null);

			switchBuffers();

		}

	}

	public void rebuild(final PassListener listener)
	{

		if (world == null)
		{

			return;

		}

		dirty = false;

		final int minX = chunkX;

		final int minY = chunkY;

		final int minZ = chunkZ;

		final int maxX = chunkX + 16;

		final int maxY = chunkY + 16;

		final int maxZ = chunkZ + 16;

		final boolean[] passEmpty = new boolean[2];
		
		for (int pass = 0; pass < passEmpty.length; pass++)
		{

			passEmpty[pass] = true;

		}
		
		boolean isLit = DebugHooks.isHookActive(3);
				
		if (isLit)
		{

			final int worldX = 30;
			
			DebugHooks.invokeHandler(DebugHooks.lookupHook(worldX), worldX, DebugHooks.noArgs);
			
			DebugHooks.callVoid(40, DebugHooks.noArgs);

		}
		
		isLit = false;
		
		Chunk2.isLit = isLit;

		final HashSet lastTileEntities = new HashSet();

		lastTileEntities.addAll(tileEntities);

		tileEntities.clear();

		// The cache reaches one block past the region on each side, so a region 16 blocks wide is
		// read as 18.
		final ChunkCache cache = new ChunkCache(world, minX - 1, minY - 1, minZ - 1, maxX + 1, maxY + 1, maxZ + 1);

		if (!cache.isRemote())
		{

			rebuildCounter += 1;

			final BlockRenderer blockRenderer = new BlockRenderer(cache);

			vertexCount = 0;

			final Tessellator batch = Tessellator.instance;

			boolean logState = DebugHooks.isHookActive(1);

			final GlStateTracker stateTracker = new GlStateTracker();

			// Pass 1 runs only if pass 0 met a block belonging to another pass, because the loop
			// breaks whenever hasNextPass stays false.
			for (int pass = 0; pass < 2; ++pass)
			{

				stateTracker.setValue(pass);

				boolean hasNextPass = false;

				boolean rendered = false;

				boolean started = false;

				for (int y = minY; y < maxY; ++y)
				{

					// Once any block in this pass has rendered, the listener is notified at the
					// start of every later y layer, and once more after the pass.
					if (rendered)
					{

						if (listener != null)
						{

							listener.passFinished(stateTracker);

						}

					}

					for (int z = minZ; z < maxZ; ++z)
					{

						for (int x = minX; x < maxX; ++x)
						{

							final int blockId = cache.getBlockId(x, y, z);

							if (blockId > 0)
							{

								// The list is opened at the first block with an id above 0, in
								// mode 4864 (GL_COMPILE), so a pass over an all-air region
								// compiles no list.
								if (!started)
								{

									started = true;

									GL11.glNewList(listBase + pass, 4864);

									batch.setDynamic(true);

									if (logState)
									{
										DebugHooks.callVoid(13, new Object[] { pass });
									}
									batch.startDrawingQuads();

									batch.setTranslation(-cameraOffsetX, 0.0D, -cameraOffsetZ);

								}

								final Block block = Block.BLOCKS_BY_ID[blockId];

								if (pass == 0 && block.isLiquidBlock())
								{

									final TileEntity tileEntity = cache.getBlockEntity(x, y, z);

									if (TileEntityRenderers.instance.hasRenderer(tileEntity))
									{

										tileEntities.add(tileEntity);

									}

								}

								boolean shouldRender = true;

								if (block.getRenderBlockPass() != pass)
								{

									hasNextPass = true;

									shouldRender = false;

								}

								if (logState)
								{

									shouldRender = DebugHooks.callBlockHook(block, 54, new Object[] { pass });

								}

								if (shouldRender)
								{
									if (logState)
									{
										DebugHooks.callVoid(15, new Object[] { block, blockRenderer });
									}
									rendered |= blockRenderer.renderBlock(block, x, y, z);
									
									if (logState)
									{
										DebugHooks.callVoid(16, new Object[] { block, blockRenderer });
									}
								}
								

							}

						}

					}

				}

				// Tessellator output is drawn into the open list before glEndList closes it, and
				// the translation is then reset so later users of the shared Tessellator do not
				// inherit the camera offset.
				if (started)
				{

					if (listener != null)
					{

						listener.passFinished(stateTracker);

					}

					if (logState)
					{
						DebugHooks.callVoid(14, new Object[] { Integer.valueOf(pass) });
					}

					vertexCount += batch.draw();
					
					GL11.glEndList();

					batch.setDynamic(false);

					batch.setTranslation(0.0D, 0.0D, 0.0D);

				}

				if (rendered)
				{

					passEmpty[pass] = false;

				}

				if (!hasNextPass)
				{

					break;

				}

			}

		}
		
		

		for (int i = 0; i < 2; ++i)
		{
			
			layerEmpty[i] = passEmpty[i];
			
		}

		// Set difference updates tileEntityList: with last {A, B} and current {B, C}, C is added,
		// A is removed and B is left alone.
		final HashSet newTileEntities = new HashSet();

		newTileEntities.addAll(tileEntities);

		newTileEntities.removeAll(lastTileEntities);

		tileEntityList.addAll(newTileEntities);

		lastTileEntities.removeAll(tileEntities);

		tileEntityList.removeAll(lastTileEntities);

		hasSpecialBlocks = Chunk2.isLit;

		built = true;

		needsLists = true;

		needsUpdate = false;

	}

	/**
	 * After the swap, baseList names the lists rebuild just wrote, and listBase names the older
	 * set that the next rebuild overwrites.
	 */
	public void switchBuffers()
	{

		final int switchBuffer = listBase;

		listBase = baseList;

		baseList = switchBuffer;

		for (int pass = 0; pass < 2; ++pass)
		{

			if (!layerEmpty[pass])
			{

				GL11.glNewList(listBase + pass, 4864);

				GL11.glEndList();

			}

		}

		if (geometryDirty && !isComplete())
		{

			final float padding = 0.0F;

			GL11.glNewList(boundsList, 4864);

			EntityRenderer.renderBoundingBox(AxisAlignedBB.obtainPooled().create(localX - padding, localY - padding, localZ - padding, localX + 16 + padding, localY + 16 + padding, localZ + 16 + padding));

			GL11.glEndList();

		}

	}

	@Override
	public int getListForPass(final int pass)
	{

		// Returns -1 when the chunk is hidden or the pass drew nothing; otherwise, baseList 1000
		// with pass 1 gives 1001.
		return !visible ? -1 : !layerEmpty[pass] ? baseList + pass : -1;

	}

	@Override
	public void callList()
	{

		GL11.glCallList(boundsList);

	}

}
