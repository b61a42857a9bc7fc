// Stand-in for the server-side player, which no file of the tree holds: the tree's InteractionManager digs and uses items for it, it keeps the chunks its client has and forwards container changes, its health and food to it.
package unnamed;

public class ServerPlayer extends Player implements InventoryListener {
	public ServerNetHandler netHandler;
	public final InteractionManager interactionManager;
	private final java.util.Set watchedChunks = new java.util.HashSet();
	public ServerPlayer(World world) {
		this(world, "", new InteractionManager(world));
	}
	public ServerPlayer(World world, String name, InteractionManager interactionManager) {
		super(world);
		this.name = name;
		this.interactionManager = interactionManager;
		interactionManager.player = this;
		this.yOffset = 0.0F;
		this.stepHeight = 0.0F;
		BlockPos spawn = world.getSpawnPoint();
		this.setLocationAndAngles((double)spawn.x + 0.5D, (double)spawn.y, (double)spawn.z + 0.5D, 0.0F, 0.0F);
		this.moveToFreeSpace();
	}
	// the server keeps the player's position at its feet, so its eyes are this far above it
	public float getEyeHeight() {
		return 1.62F;
	}
	// up until nothing of the world is in the player's box
	public void moveToFreeSpace() {
		while (this.posY < 256.0D && !this.world.getCollidingBoundingBoxes(this.boundingBox).isEmpty()) {
			this.setPosition(this.posX, this.posY + 1.0D, this.posZ);
		}
	}
	// the world's tick: mining progress, container changes and the chunks around; the living tick runs on the client's movement
	public void onUpdate() {
		this.interactionManager.tickMining();
		--this.hurtResistantTime;
		this.moveController.detectAndSendChanges();
		if (this.getHealth() != this.sentHealth || this.getFoodStats().getFoodLevel() != this.sentFoodLevel) {
			this.sentHealth = this.getHealth();
			this.sentFoodLevel = this.getFoodStats().getFoodLevel();
			this.netHandler.sendPacket(new PositionPacket2(this.sentHealth, this.sentFoodLevel, this.getFoodStats().getSaturation()));
		}
		if (!this.world.clientSide && !this.moveController.canInteractWith(this)) {
			this.resetMoveController();
		}
		this.sendNearbyChunks();
		// what the items that send their own updates (a map) have for the client
		for (int slot = 0; slot < this.inventory.mainInventory.length; ++slot) {
			ItemStack stack = this.inventory.mainInventory[slot];
			Packet update = stack != null && stack.getItem() instanceof NetworkSyncedItem ? ((NetworkSyncedItem)stack.getItem()).createUpdatePacket(stack, this.world, this) : null;
			if (update != null) {
				this.netHandler.sendPacket(update);
			}
		}
	}
	// the health and food the client was last told of
	private int sentHealth = -1;
	private int sentFoodLevel = -1;
	// the living tick runs on the client's movement, then the player's own part of it (picking up, healing, the inventory's item ticks), which the tree's Player keeps in updateMovement and does not call itself;
	// a player standing in a portal for 80 of them (as long as the client's portal effect takes to build) is sent through by the player list, and waits out a cooldown before going back
	public int timeInPortal;
	public void onUpdateEntity() {
		super.onUpdate();
		this.updateMovement();
		if (this.portalCooldown > 0) {
			--this.portalCooldown;
		} else if (this.inPortal) {
			++this.timeInPortal;
		} else {
			this.timeInPortal = 0;
		}
		this.inPortal = false;
	}
	// the fall is the client's moves (fallFromClient), not the server's own move in the living tick, which takes no account of the client's flight
	protected void updateFallState(double distance, boolean landed) {
	}
	public void fallFromClient(double distance, boolean landed) {
		super.updateFallState(distance, landed);
	}
	// in another world the client has none of the chunks yet
	public void forgetChunks() {
		this.watchedChunks.clear();
	}
	// the chunks within view distance that the client lacks, nearest first, a few a tick; the ones out of range are dropped
	private void sendNearbyChunks() {
		int radius = net.minecraft.a.getServer().getConfigurationManager().getViewDistance();
		int chunkX = MathHelper.floorDouble(this.posX) >> 4;
		int chunkZ = MathHelper.floorDouble(this.posZ) >> 4;
		WorldState world = (WorldState)this.world;
		for (java.util.Iterator it = this.watchedChunks.iterator(); it.hasNext();) {
			long key = ((Long)it.next()).longValue();
			int x = (int)(key & 4294967295L);
			int z = (int)(key >>> 32);
			if (Math.abs(x - chunkX) > radius || Math.abs(z - chunkZ) > radius) {
				it.remove();
				this.netHandler.sendPacket(chunkPacket(world.getChunkFromChunkCoords(x, z), 0));
			}
		}
		int sent = 0;
		for (int ring = 0; ring <= radius && sent < 10; ++ring) {
			for (int x = chunkX - ring; x <= chunkX + ring && sent < 10; ++x) {
				for (int z = chunkZ - ring; z <= chunkZ + ring && sent < 10; ++z) {
					if ((Math.abs(x - chunkX) == ring || Math.abs(z - chunkZ) == ring) && this.watchedChunks.add(Long.valueOf(GridPos.packLong(x, z)))) {
						Chunk2 chunk = world.getChunkFromChunkCoords(x, z);
						this.netHandler.sendPacket(chunkPacket(chunk, 65535));
						for (java.util.Iterator tiles = chunk.tileEntityMap.values().iterator(); tiles.hasNext();) {
							Object tileEntity = tiles.next();
							// Only signs get an update packet in this stub, unlike the real server
							// player, which sends every tile entity in a newly sent chunk its own
							// description packet where it has one.
							if (tileEntity instanceof TileEntitySign) {
								this.netHandler.sendPacket(((TileEntitySign)tileEntity).getUpdatePacket());
							}
						}
						world.getEntityTracker().updateChunkViewers(this, chunk);
						++sent;
					}
				}
			}
		}
	}
	// the tree's ChunkPacket builds and reads its data through one static buffer: built under its class's lock, as a client of this program reads it (Packet.readPacket)
	private static ChunkPacket chunkPacket(Chunk2 chunk, int sections) {
		synchronized (ChunkPacket.class) {
			return new ChunkPacket(chunk, true, sections);
		}
	}
	public boolean isWatchingChunk(int chunkX, int chunkZ) {
		return this.watchedChunks.contains(Long.valueOf(GridPos.packLong(chunkX, chunkZ)));
	}
	// container changes go to the client as window items, slot and property packets
	public void listItems(SlotContainer container, java.util.List items) {
		WindowItemsPacket packet = new WindowItemsPacket();
		packet.windowId = container.dragMode;
		packet.items = (ItemStack[])items.toArray(new ItemStack[items.size()]);
		this.netHandler.sendPacket(packet);
		this.netHandler.sendPacket(new PacketSetSlot(-1, -1, this.inventory.getCursorItem()));
	}
	public void setSlot(SlotContainer container, int slot, ItemStack stack) {
		this.netHandler.sendPacket(new PacketSetSlot(container.dragMode, slot, stack));
	}
	public void setMeta(SlotContainer container, int id, int value) {
		ProgressBarPacket packet = new ProgressBarPacket();
		packet.windowId = container.dragMode;
		packet.bar = id;
		packet.value = value;
		this.netHandler.sendPacket(packet);
	}
	public void sendContainer(SlotContainer container) {
		this.listItems(container, container.getItemStacks());
	}
	// a container the player can no longer use is closed on both sides
	protected void resetMoveController() {
		this.netHandler.sendPacket(new CloseWindowPacket());
		this.closeScreen();
	}
	public void closeScreen() {
		this.moveController.returnHeldStack(this);
		this.moveController = this.defaultMoveController;
	}
	// a container used at a block: the client is told to open its screen under a new window id, and hears of the container's changes
	private int windowId;
	private void openContainer(int type, String title, int size, SlotContainer container) {
		if (this.moveController != this.defaultMoveController) {
			this.closeScreen();
		}
		this.windowId = this.windowId % 100 + 1;
		OpenWindowPacket packet = new OpenWindowPacket();
		packet.windowId = this.windowId;
		packet.inventoryType = type;
		packet.title = title;
		packet.slotCount = size;
		this.netHandler.sendPacket(packet);
		this.moveController = container;
		container.dragMode = this.windowId;
		container.addListener(this);
	}
	public void onUnhandledEvent(Inventory inventory) {
		this.openContainer(0, inventory.getInventoryName(), inventory.getSizeInventory(), new ContainerChest(this.inventory, inventory));
	}
	public void openScreenAt(int x, int y, int z) {
		this.openContainer(1, "", 9, new WorkbenchContainer(this.inventory, this.world, x, y, z));
	}
	public void onStationEvent(TileEntityFurnace furnace) {
		this.openContainer(2, furnace.getInventoryName(), furnace.getSizeInventory(), new FurnaceContainer(this.inventory, furnace));
	}
	public void onMachineEvent(DispenserBlockEntity dispenser) {
		this.openContainer(3, dispenser.getInventoryName(), dispenser.getSizeInventory(), new DispenserContainer(this.inventory, dispenser));
	}
	public void openMenuAt(int x, int y, int z) {
		this.openContainer(4, "", 9, new EnchantingContainer(this.inventory, this.world, x, y, z));
	}
	public void onDeviceEvent(TileEntityInventory brewingStand) {
		this.openContainer(5, brewingStand.getInventoryName(), brewingStand.getSizeInventory(), new FurnaceContainer2(this.inventory, brewingStand));
	}
	public void openPanelAt(int x, int y, int z) {
		this.openContainer(8, "", 9, new AnvilContainer(this.inventory, this.world, x, y, z, this));
	}
	public void setTitle(String message) {
		this.netHandler.sendPacket(new CommandString(message));
	}
	/**
	 * The level and the command are ignored here, so only the owner of a single-player server
	 * passes; the real player always allows help, me and tell, and for other commands asks the
	 * player list whether that player may use commands.
	 */
	public boolean matches(int level, String command) {
		return net.minecraft.a.getServer().isSinglePlayer() && this.name.equalsIgnoreCase(net.minecraft.a.getServer().getServerOwner());
	}
	public BlockPos getHandler() {
		return new BlockPos(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY + 0.5D), MathHelper.floorDouble(this.posZ));
	}
}
