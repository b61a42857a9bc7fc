// Stand-in for the server-side player's connection handler, which no file of the tree holds: it acts on what the client sends (movement, digging, placing and using, held slot, chat and commands, entities, windows, respawn) through the tree's classes.
package unnamed;

public class ServerNetHandler extends PacketHandler {
	private static final Command[] commands = {new ResetCommand(), new SetSpawnCommand()};
	private final net.minecraft.a server;
	private final PacketConnection connection;
	public ServerPlayer player;
	private boolean connectionClosed;
	public ServerNetHandler(net.minecraft.a server, PacketConnection connection, ServerPlayer player) {
		this.server = server;
		this.connection = connection;
		this.player = player;
		player.netHandler = this;
		connection.handle(this);
	}
	public void sendPacket(Packet packet) {
		this.connection.send(packet);
	}
	// the packets that came in since the last tick
	public void networkTick() {
		this.connection.flush();
	}
	public boolean isConnectionClosed() {
		return this.connectionClosed;
	}
	// until the client answers with the position it was sent, the moves it sends are from before it and are dropped
	private double[] sentLocation;
	public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
		this.sentLocation = new double[] {x, y, z};
		this.player.setPositionAndRotation(x, y, z, yaw, pitch);
		this.sendPacket(new PlayerPositionPacket(x, y + 1.6200000047683716D, y, z, yaw, pitch, false));
	}
	public boolean isSkippable() {
		return false;
	}
	// the connection ended: the player leaves the world
	public void visit(String reason, Object[] args) {
		if (!this.connectionClosed) {
			this.connectionClosed = true;
			this.server.getConfigurationManager().playerLoggedOut(this.player);
		}
	}
	// the client's position and look (its y is the feet, as the server player keeps it)
	public void visit(PlayerPositionPacket packet) {
		this.handleFlying(packet);
	}
	/**
	 * The client's position is taken as sent, with no check of speed, stance or collision with
	 * blocks; the game's handler refuses moves that are too fast or illegal and sends the player
	 * back.
	 */
	private void handleFlying(PacketPlayerFlying packet) {
		if (this.sentLocation != null) {
			if (!packet.hasPosition || Math.abs(packet.x - this.sentLocation[0]) > 0.01D || Math.abs(packet.y - this.sentLocation[1]) > 0.01D || Math.abs(packet.z - this.sentLocation[2]) > 0.01D) {
				return;
			}
			this.sentLocation = null;
		}
		ServerPlayer player = this.player;
		double lastY = player.posY;
		player.onUpdateEntity();
		double x = packet.hasPosition ? packet.x : player.posX;
		double y = packet.hasPosition ? packet.y : player.posY;
		double z = packet.hasPosition ? packet.z : player.posZ;
		float yaw = packet.hasRotation ? packet.yaw : player.rotationYaw;
		float pitch = packet.hasRotation ? packet.pitch : player.rotationPitch;
		double dy = y - lastY;
		player.setPositionAndRotation(x, y, z, yaw, pitch);
		player.onGround = packet.onGround;
		player.fallFromClient(dy, packet.onGround);
		player.world.updateEntityWithOptionalForce(player, false);
	}
	public void visit(CommandString packet) {
		String text = packet.text.trim();
		if (text.startsWith("/")) {
			this.runCommand(text.substring(1));
		} else if (text.length() > 0) {
			// The text is broadcast at any length and with any characters; the game's handler
			// drops a player whose chat is over 100 characters or holds characters that are not
			// allowed.
			this.server.getConfigurationManager().sendChatMsg("<" + this.player.getEntityName() + "> " + text);
		}
	}
	// a command line: the first word names one of the tree's commands, the rest are its arguments
	private void runCommand(String line) {
		String[] words = line.split(" ", -1);
		for (int i = 0; i < commands.length; ++i) {
			if (commands[i].getCommandName().equalsIgnoreCase(words[0])) {
				if (!this.player.matches(commands[i].getRequiredPermissionLevel(), words[0])) {
					this.player.setTitle(commands[i].getCommandUsage(this.player));
					return;
				}
				try {
					commands[i].processCommand(this.player, java.util.Arrays.copyOfRange(words, 1, words.length));
				} catch (CommandException e) {
					this.player.setTitle(commands[i].getCommandUsage(this.player));
				}
				return;
			}
		}
		this.player.setTitle("/" + words[0] + "?");
	}
	public void visit(CloseWindowPacket packet) {
		this.player.closeScreen();
	}
	public void visit(ByteCoordPacket packet) {
		if (this.player.moveController.dragMode == packet.offsetX) {
			this.player.moveController.isSlotAccessible(this.player, packet.offsetY);
			this.player.moveController.detectAndSendChanges();
		}
	}
	public void visit(IntBytePacket packet) {
		if (packet.level == 1) {
			this.player.swingItem();
		}
	}
	// the serverbound packets the tree's handler has no overload of
	public void visit(Packet packet) {
		if (packet instanceof PacketPlayerFlying) {
			this.handleFlying((PacketPlayerFlying)packet);
		} else if (packet instanceof PlayerDigPacket) {
			this.handleDig((PlayerDigPacket)packet);
		} else if (packet instanceof BlockPlacePacket) {
			this.handlePlace((BlockPlacePacket)packet);
		} else if (packet instanceof HeldSlotPacket) {
			int slot = ((HeldSlotPacket)packet).slot;
			if (slot >= 0 && slot < PlayerInventory.getHotbarSize()) {
				this.player.inventory.currentItem = slot;
			}
		} else if (packet instanceof UseEntityPacket) {
			UseEntityPacket use = (UseEntityPacket)packet;
			Entity target = ((WorldState)this.player.world).getEntityByID(use.targetId);
			// Only the 36.0 squared-distance limit is checked here; the game's handler lowers the
			// limit to 9.0 when the player cannot see the target.
			if (target != null && this.player.getDistanceSqToEntity(target) < 36.0D) {
				if (use.action == 0) {
					this.player.canAttackEntity(target);
				} else {
					this.player.attackTargetEntity(target);
				}
			}
		} else if (packet instanceof WindowClickPacket) {
			this.handleWindowClick((WindowClickPacket)packet);
		} else if (packet instanceof CreativeSlotPacket) {
			CreativeSlotPacket creative = (CreativeSlotPacket)packet;
			if (this.player.interactionManager.isCreative()) {
				if (creative.slot >= 0) {
					this.player.defaultMoveController.putStackInSlot(creative.slot, creative.stack);
				} else if (creative.stack != null) {
					this.player.dropItem(creative.stack);
				}
			}
		} else if (packet instanceof PlayerActionPacket) {
			int action = ((PlayerActionPacket)packet).action;
			if (action == 1 || action == 2) {
				this.player.setSneaking(action == 1);
			} else if (action == 3) {
				this.player.attemptWake(false, true, true);
			} else if (action == 4 || action == 5) {
				this.player.setSprinting(action == 4);
			}
		} else if (packet instanceof SignUpdatePacket) {
			this.handleSignUpdate((SignUpdatePacket)packet);
		} else if (packet instanceof BytePacket && ((BytePacket)packet).value == 1) {
			this.player = this.server.getConfigurationManager().respawnPlayer(this.player);
		}
	}
	// digging: 0 starts, 1 gives up, 2 finishes a block; 3 and 4 drop the held stack or one item, 5 stops using the item
	private void handleDig(PlayerDigPacket packet) {
		// The dig is carried out wherever the block is; the game's handler ignores digging beyond
		// the player's reach and on spawn-protected blocks.
		InteractionManager manager = this.player.interactionManager;
		if (packet.status == 0) {
			manager.startDestroyBlock(packet.x, packet.y, packet.z, packet.face);
		} else if (packet.status == 1) {
			manager.abortDestroyBlock(packet.x, packet.y, packet.z);
		} else if (packet.status == 2) {
			manager.updateBreaking(packet.x, packet.y, packet.z);
		} else if (packet.status == 3 || packet.status == 4) {
			this.player.dropCurrentItem(packet.status == 3);
			return;
		} else if (packet.status == 5) {
			this.player.stopUsingItem();
			return;
		}
		this.sendPacket(new BlockChangePacket(packet.x, packet.y, packet.z, this.player.world));
	}
	// placing and using: on a block face, or the held item alone (face 255)
	private void handlePlace(BlockPlacePacket packet) {
		// No reach or spawn-protection check is made before the item is used on the block; the
		// game's handler skips blocks that are too far away or protected.
		World world = this.player.world;
		ItemStack stack = this.player.inventory.getCurrentItem();
		// the direction travels as one byte: 255 (the add-on's AutoRefill gives -1) uses the held item
		if ((packet.direction & 255) == 255) {
			if (stack != null) {
				this.player.interactionManager.useItem(this.player, world, stack);
			}
		} else {
			this.player.interactionManager.useItemOnBlock(this.player, world, stack, packet.x, packet.y, packet.z, packet.direction, packet.offsetX, packet.offsetY, packet.offsetZ);
			this.sendPacket(new BlockChangePacket(packet.x, packet.y, packet.z, world));
			int x = packet.x + (packet.direction == 4 ? -1 : packet.direction == 5 ? 1 : 0);
			int y = packet.y + (packet.direction == 0 ? -1 : packet.direction == 1 ? 1 : 0);
			int z = packet.z + (packet.direction == 2 ? -1 : packet.direction == 3 ? 1 : 0);
			this.sendPacket(new BlockChangePacket(x, y, z, world));
		}
		stack = this.player.inventory.getCurrentItem();
		if (stack != null && stack.count == 0) {
			this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
		}
		this.player.moveController.detectAndSendChanges();
	}
	// the text written on a sign: kept by the sign, and shown to the players who have its chunk
	private void handleSignUpdate(SignUpdatePacket packet) {
		// Each line is cut to 15 characters and kept as is; the game's handler also checks that
		// the sign may be edited and rejects lines that are too long or hold disallowed
		// characters.
		TileEntity tileEntity = this.player.world.getBlockEntity(packet.x, packet.y, packet.z);
		if (tileEntity instanceof TileEntitySign) {
			TileEntitySign sign = (TileEntitySign)tileEntity;
			for (int i = 0; i < 4; ++i) {
				sign.signText[i] = packet.lines[i].length() > 15 ? packet.lines[i].substring(0, 15) : packet.lines[i];
			}
			sign.markDirty();
			this.player.world.markBlockForUpdate(packet.x, packet.y, packet.z);
		}
	}
	private void handleWindowClick(WindowClickPacket packet) {
		SlotContainer container = this.player.moveController;
		if (container.dragMode == packet.windowId) {
			ItemStack result = container.slotClick(packet.slot, packet.button, packet.mode, this.player);
			boolean accepted = ItemStack.areStacksEqual(packet.stack, result);
			this.sendPacket(new TransactionPacket(packet.windowId, packet.actionId, accepted));
			if (accepted) {
				container.detectAndSendChanges();
			} else {
				this.player.sendContainer(container);
			}
		}
	}
}
