// Stand-in for the region-file chunk loader, which no file of the tree holds: it writes each chunk as a compound into the tree's RegionFile and reads it back into a Chunk2.
package unnamed;

public class AnvilChunkLoader implements ChunkProvider {
	private final java.io.File chunkSaveLocation;
	public AnvilChunkLoader(java.io.File chunkSaveLocation) {
		this.chunkSaveLocation = chunkSaveLocation;
	}
	public Chunk2 loadChunk(World world, int chunkX, int chunkZ) throws java.io.IOException {
		// This stub reads the region file straight away, while the game's loader first looks in
		// its queue of chunks waiting to be written.
		java.io.DataInputStream input = ChunkCache.getRegion(this.chunkSaveLocation, chunkX, chunkZ).getChunkInputStream(chunkX & 31, chunkZ & 31);
		if (input == null) {
			return null;
		}
		NBTTagCompound level = NbtIo.read((java.io.DataInput)input).getCompoundTag("Level");
		input.close();
		Chunk2 chunk = new Chunk2(world, level.getInteger("xPos"), level.getInteger("zPos"));
		// This stub drops a chunk stored under other coordinates, while the game's loader logs it
		// and relocates it to the asked position.
		if (!chunk.isAtLocation(chunkX, chunkZ)) {
			return null;
		}
		chunk.heightMap = level.getIntArray("HeightMap");
		chunk.isTerrainPopulated = level.getBoolean("TerrainPopulated");
		NBTTagList sectionList = level.getTagList("Sections");
		ChunkSection[] sections = new ChunkSection[16];
		for (int i = 0; i < sectionList.tagCount(); ++i) {
			NBTTagCompound tag = (NBTTagCompound)sectionList.tagAt(i);
			byte y = tag.getByte("Y");
			ChunkSection section = new ChunkSection(y << 4, !world.dimension.hasNoSky);
			section.setBlockIds(tag.getByteArray("Blocks"));
			if (tag.hasKey("Add")) {
				section.setExtBlockIds(new NibbleArray2(tag.getByteArray("Add"), 4));
			}
			section.setBlockLightArray(new NibbleArray2(tag.getByteArray("Data"), 4));
			section.setSkyLightArray(new NibbleArray2(tag.getByteArray("BlockLight"), 4));
			if (!world.dimension.hasNoSky) {
				section.setAuxLightArray(new NibbleArray2(tag.getByteArray("SkyLight"), 4));
			}
			section.recount();
			sections[y] = section;
		}
		chunk.setSections(sections);
		if (level.hasKey("Biomes")) {
			chunk.setBiomeArray(level.getByteArray("Biomes"));
		}
		NBTTagList entities = level.getTagList("Entities");
		for (int i = 0; i < entities.tagCount(); ++i) {
			Entity entity = EntityNames.createEntityFromNBT((NBTTagCompound)entities.tagAt(i), world);
			if (entity != null) {
				chunk.addEntity(entity);
			}
		}
		NBTTagList tileEntities = level.getTagList("TileEntities");
		for (int i = 0; i < tileEntities.tagCount(); ++i) {
			TileEntity tileEntity = TileEntity.createAndLoadEntity((NBTTagCompound)tileEntities.tagAt(i));
			if (tileEntity != null) {
				chunk.addTileEntity(tileEntity);
			}
		}
		return chunk;
	}
	public void saveChunk(World world, Chunk2 chunk) throws SessionLockException {
		world.checkSessionLock();
		NBTTagCompound level = new NBTTagCompound();
		level.setInteger("xPos", chunk.xPosition);
		level.setInteger("zPos", chunk.zPosition);
		level.setLong("LastUpdate", world.getTotalWorldTime());
		level.setIntArray("HeightMap", chunk.heightMap);
		level.setBoolean("TerrainPopulated", chunk.isTerrainPopulated);
		NBTTagList sectionList = new NBTTagList();
		ChunkSection[] sections = chunk.getSections();
		for (int i = 0; i < sections.length; ++i) {
			ChunkSection section = sections[i];
			if (section != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Y", (byte)(section.getYLocation() >> 4));
				tag.setByteArray("Blocks", section.getBlockIds());
				if (section.getExtBlockIds() != null) {
					tag.setByteArray("Add", section.getExtBlockIds().data);
				}
				tag.setByteArray("Data", section.getBlockLightArray().data);
				tag.setByteArray("BlockLight", section.getSkyLightArray().data);
				if (section.getAuxLightArray() != null) {
					tag.setByteArray("SkyLight", section.getAuxLightArray().data);
				}
				sectionList.appendTag(tag);
			}
		}
		level.setTag("Sections", sectionList);
		level.setByteArray("Biomes", chunk.getBiomeArray());
		chunk.hasEntities = false;
		NBTTagList entities = new NBTTagList();
		for (int i = 0; i < chunk.entityLists.length; ++i) {
			for (Object entity : chunk.entityLists[i]) {
				NBTTagCompound tag = new NBTTagCompound();
				if (((Entity)entity).addEntityID(tag)) {
					chunk.hasEntities = true;
					entities.appendTag(tag);
				}
			}
		}
		level.setTag("Entities", entities);
		NBTTagList tileEntities = new NBTTagList();
		for (Object tileEntity : chunk.tileEntityMap.values()) {
			NBTTagCompound tag = new NBTTagCompound();
			((TileEntity)tileEntity).writeToNBT(tag);
			if (tag.hasKey("id")) {
				tileEntities.appendTag(tag);
			}
		}
		// This stub writes no scheduled block ticks, while the game's loader also stores them in a
		// TileTicks list.
		level.setTag("TileEntities", tileEntities);
		NBTTagCompound root = new NBTTagCompound();
		root.setCompoundTag("Level", level);
		try {
			// Written at once here, with an IO error only printed, while the game queues the
			// compound and writes it on its background file thread.
			java.io.DataOutputStream output = ChunkCache.getRegion(this.chunkSaveLocation, chunk.xPosition, chunk.zPosition).getChunkOutputStream(chunk.xPosition & 31, chunk.zPosition & 31);
			NbtIo.write(root, (java.io.DataOutput)output);
			output.close();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
	public void saveChunkData(World world, Chunk2 chunk) {
	}
	public void saveExtra() {
	}
	public void tick() {
	}
}
