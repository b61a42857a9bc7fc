/*
 * Stores one 16×16×16 cube of a chunk. A 4096-entry byte array holds the low eight bits of each
 * block id, an optional extBlockIds array holds bits 8 to 11, and separate arrays hold block
 * light, sky light and an optional aux light. setBlockId keeps blockCount (cells with a nonzero
 * id) and randomTickCount (cells whose registered Block reports getTickRandomly) in step with each
 * write, so isEmpty and needsRandomTick can answer without a scan. Code that swaps arrays in
 * through the setters, or writes into getBlockIds directly, leaves both counters stale until
 * recount is called.
 */
package unnamed;

public class ChunkSection {
    /**
     * Stored as given and returned by getYLocation; nothing in this class uses it for indexing.
     */
    private int yLocation;
    /**
     * Number of cells holding a nonzero id; setBlockId raises and lowers it and recount rebuilds
     * it, and isEmpty reads it.
     */
    private int blockCount;
    /**
     * Number of cells whose entry in Block.BLOCKS_BY_ID reports getTickRandomly; kept by the same
     * two methods and read by needsRandomTick.
     */
    private int randomTickCount;
    /**
     * Low eight bits of each id, indexed as y << 8 | z << 4 | x with each coordinate in 0..15; for
     * x=3, y=2, z=1 the slot is 512 + 16 + 3 = 531.
     */
    private byte[] blockIds;
    /**
     * Null until an id above 255 is stored or createExtBlockIds or setExtBlockIds supplies one;
     * while it is null every id reads as its low byte alone.
     */
    private NibbleArray2 extBlockIds;
    private NibbleArray2 blockLight;
    private NibbleArray2 skyLight;
    /**
     * Null unless the constructor got hasAuxLight true or setAuxLightArray supplies an array;
     * getAuxLight and setAuxLight dereference it without a check.
     */
    private NibbleArray2 auxLight;

    public ChunkSection(int yLocation, boolean hasAuxLight) {
        this.yLocation = yLocation;
        // Each light array is sized from blockIds.length, so all of them cover the same 4096
        // cells.
        this.blockIds = new byte[4096];
        this.blockLight = new NibbleArray2(this.blockIds.length, 4);
        this.skyLight = new NibbleArray2(this.blockIds.length, 4);
        if (hasAuxLight) {
            this.auxLight = new NibbleArray2(this.blockIds.length, 4);
        }

    }

    /**
     * Rebuilds the id from the unsigned low byte plus the high value shifted up eight bits; a low
     * byte of 0xA5 (165) with a high value of 1 gives 256 + 165 = 421. The & 255 is needed because
     * Java bytes are signed, so 0xA5 would otherwise read as -91.
     */
    public int getBlockId(int x, int y, int z) {
        int lowBits = this.blockIds[y << 8 | z << 4 | x] & 255;
        return this.extBlockIds != null ? this.extBlockIds.get(x, y, z) << 8 | lowBits : lowBits;
    }

    public void setBlockId(int x, int y, int z, int blockId) {
        // The walk-through below follows Block.enabled being false. The old id is rebuilt from
        // both arrays before anything is written, so the counters can compare the old cell with
        // the new one.
        boolean flowFlag = Block.enabled;
        int oldId = this.blockIds[y << 8 | z << 4 | x] & 255;
        NibbleArray2 extIds = this.extBlockIds;
        if (!flowFlag) {
            if (extIds != null) {
                extIds = this.extBlockIds;
                oldId = extIds.get(x, y, z) << 8 | oldId;
            }
        } else {
            oldId = extIds.get(x, y, z) << 8 | oldId;
        }

        // The labelled blocks sort the write into three cases: air to non-air, non-air to air, and
        // the rest, where only randomTickCount can move. Each case ends with a jump to the
        // low-byte write.
        int check = oldId;
        ChunkSection section;
        label1: {
            int value;
            label2: {
                label3: {
                    label4: {
                        if (!flowFlag) {
                            // Old cell was air. A nonzero new id raises blockCount even when it
                            // has no entry in BLOCKS_BY_ID, and it raises randomTickCount only
                            // when its registered Block ticks randomly.
                            if (check == 0) {
                                check = blockId;
                                if (!flowFlag) {
                                    if (check != 0) {
                                        ++this.blockCount;
                                        if (flowFlag) {
                                            break label3;
                                        }

                                        if (Block.BLOCKS_BY_ID[blockId] == null) {
                                            break label4;
                                        }

                                        value = Block.BLOCKS_BY_ID[blockId].getTickRandomly() ? 1 : 0;
                                        if (flowFlag) {
                                            break label2;
                                        }

                                        if (value == 0) {
                                            break label4;
                                        }

                                        ++this.randomTickCount;
                                        if (!flowFlag) {
                                            break label4;
                                        }
                                    }

                                    check = oldId;
                                }
                            } else {
                                check = oldId;
                            }
                        }

                        label5: {
                            if (!flowFlag) {
                                if (check == 0) {
                                    break label5;
                                }

                                check = blockId;
                            }

                            // Non-air replaced by air: blockCount drops by one, and
                            // randomTickCount drops too when the old Block is registered and ticks
                            // randomly.
                            if (check == 0) {
                                --this.blockCount;
                                if (flowFlag) {
                                    break label3;
                                }

                                if (Block.BLOCKS_BY_ID[oldId] == null) {
                                    break label4;
                                }

                                value = Block.BLOCKS_BY_ID[oldId].getTickRandomly() ? 1 : 0;
                                if (flowFlag) {
                                    break label2;
                                }

                                if (value == 0) {
                                    break label4;
                                }

                                --this.randomTickCount;
                                if (!flowFlag) {
                                    break label4;
                                }
                            }
                        }

                        // Here both ids are nonzero or both are zero, so blockCount stays.
                        // randomTickCount drops by one when only the old Block ticks, rises by one
                        // when only the new one ticks, and stays put when both or neither tick; a
                        // null entry counts as not ticking.
                        Block block = Block.BLOCKS_BY_ID[oldId];
                        label6: {
                            if (!flowFlag) {
                                if (block != null) {
                                    block = Block.BLOCKS_BY_ID[oldId];
                                    if (!flowFlag) {
                                        if (block.getTickRandomly()) {
                                            block = Block.BLOCKS_BY_ID[blockId];
                                            label7: {
                                                if (!flowFlag) {
                                                    if (block == null) {
                                                        break label7;
                                                    }

                                                    block = Block.BLOCKS_BY_ID[blockId];
                                                }

                                                if (flowFlag) {
                                                    break label6;
                                                }

                                                if (block.getTickRandomly()) {
                                                    block = Block.BLOCKS_BY_ID[oldId];
                                                    break label6;
                                                }
                                            }

                                            --this.randomTickCount;
                                            if (!flowFlag) {
                                                break label4;
                                            }

                                            block = Block.BLOCKS_BY_ID[oldId];
                                        } else {
                                            block = Block.BLOCKS_BY_ID[oldId];
                                        }
                                    }
                                } else {
                                    block = Block.BLOCKS_BY_ID[oldId];
                                }
                            }
                        }

                        if (!flowFlag) {
                            if (block != null) {
                                value = Block.BLOCKS_BY_ID[oldId].getTickRandomly() ? 1 : 0;
                                if (flowFlag) {
                                    break label2;
                                }

                                if (value != 0) {
                                    break label4;
                                }
                            }

                            block = Block.BLOCKS_BY_ID[blockId];
                        }

                        if (!flowFlag) {
                            if (block == null) {
                                break label4;
                            }

                            block = Block.BLOCKS_BY_ID[blockId];
                        }

                        value = block.getTickRandomly() ? 1 : 0;
                        if (flowFlag) {
                            break label2;
                        }

                        if (value != 0) {
                            ++this.randomTickCount;
                        }
                    }

                    section = this;
                    if (flowFlag) {
                        break label1;
                    }

                    // The cast keeps bits 0 to 7, so id 421 stores 0xA5 here.
                    section.blockIds[y << 8 | z << 4 | x] = (byte)(blockId & 255);
                }

                value = blockId;
            }

            // ids above 255 keep their high bits in extBlockIds
            if (value > 255) {
                // The high array is created on first need. The mask 3840 keeps bits 8 to 11, so
                // 421 stores 1; bits from 4096 upward are not kept, so id 4096 reads back as 0.
                NibbleArray2 ext = this.extBlockIds;
                if (!flowFlag) {
                    if (ext == null) {
                        this.extBlockIds = new NibbleArray2(this.blockIds.length, 4);
                    }

                    ext = this.extBlockIds;
                }

                ext.set(x, y, z, (blockId & 3840) >> 8);
                if (!flowFlag) {
                    return;
                }
            }

            section = this;
        }

        // For ids up to 255 the high value is cleared only when the array exists. Without this, a
        // cell that held 421 and is then set to 5 would read back as 261.
        NibbleArray2 ext = section.extBlockIds;
        if (!flowFlag) {
            if (ext == null) {
                return;
            }

            ext = this.extBlockIds;
        }

        ext.set(x, y, z, 0);
    }

    public int getBlockLight(int x, int y, int z) {
        return this.blockLight.get(x, y, z);
    }

    public void setBlockLight(int x, int y, int z, int value) {
        this.blockLight.set(x, y, z, value);
    }

    /**
     * Only as current as blockCount, which is kept by setBlockId and recount.
     */
    public boolean isEmpty() {
        return this.blockCount == 0;
    }

    /**
     * True when at least one cell's Block ticks randomly, judged by the maintained counter and not
     * by a scan.
     */
    public boolean needsRandomTick() {
        return this.randomTickCount > 0;
    }

    public int getYLocation() {
        return this.yLocation;
    }

    /**
     * Rebuilds both counters from zero over all 4096 cells, which is the way to bring them back in
     * line after arrays were replaced through the setters.
     */
    public void recount() {
        this.blockCount = 0;
        this.randomTickCount = 0;

        for(int x = 0; x < 16; ++x) {
            for(int y = 0; y < 16; ++y) {
                for(int z = 0; z < 16; ++z) {
                    int blockId = this.getBlockId(x, y, z);
                    if (blockId > 0) {
                        if (Block.BLOCKS_BY_ID[blockId] == null) {
                            // An id with no registered Block is wiped in both arrays, so
                            // getBlockId returns 0 for that cell afterward and it adds nothing to
                            // either counter.
                            this.blockIds[y << 8 | z << 4 | x] = 0;
                            if (this.extBlockIds != null) {
                                this.extBlockIds.set(x, y, z, 0);
                            }
                        } else {
                            ++this.blockCount;
                            if (Block.BLOCKS_BY_ID[blockId].getTickRandomly()) {
                                ++this.randomTickCount;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the live array, not a copy, so writes through it bypass both counters.
     */
    public byte[] getBlockIds() {
        return this.blockIds;
    }

    /**
     * Every id then reads as its low byte alone; the counters are not adjusted.
     */
    public void clearExtBlockIds() {
        this.extBlockIds = null;
    }

    public NibbleArray2 getExtBlockIds() {
        return this.extBlockIds;
    }

    public NibbleArray2 getBlockLightArray() {
        return this.blockLight;
    }

    public NibbleArray2 getSkyLightArray() {
        return this.skyLight;
    }

    public NibbleArray2 getAuxLightArray() {
        return this.auxLight;
    }

    /**
     * Replaces the low-byte array without touching the counters. Its length also sizes any
     * extBlockIds created later, and the index math assumes it holds 4096 entries.
     */
    public void setBlockIds(byte[] blockIds) {
        this.blockIds = blockIds;
    }

    public void setExtBlockIds(NibbleArray2 extBlockIds) {
        this.extBlockIds = extBlockIds;
    }

    public void setBlockLightArray(NibbleArray2 blockLight) {
        this.blockLight = blockLight;
    }

    public void setSkyLightArray(NibbleArray2 skyLight) {
        this.skyLight = skyLight;
    }

    public void setAuxLightArray(NibbleArray2 auxLight) {
        this.auxLight = auxLight;
    }

    /**
     * Replaces any existing high array, so high values already stored for this section are no
     * longer read.
     */
    public NibbleArray2 createExtBlockIds() {
        this.extBlockIds = new NibbleArray2(this.blockIds.length, 4);
        return this.extBlockIds;
    }

    public void setSkyLight(int x, int y, int z, int value) {
        this.skyLight.set(x, y, z, value);
    }

    public int getSkyLight(int x, int y, int z) {
        return this.skyLight.get(x, y, z);
    }

    /**
     * Needs auxLight to be present; see that field.
     */
    public void setAuxLight(int x, int y, int z, int value) {
        this.auxLight.set(x, y, z, value);
    }

    public int getAuxLight(int x, int y, int z) {
        return this.auxLight.get(x, y, z);
    }
}
