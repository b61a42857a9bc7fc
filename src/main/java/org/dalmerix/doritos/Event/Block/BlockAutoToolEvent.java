package org.dalmerix.doritos.Event.Block;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.ItemStack;
import unnamed.PlayerInventory;
import unnamed.WorldHolder;
import unnamed.Slot;
import unnamed.GlobalFlags;
import unnamed.ClientPlayer;
import unnamed.InteractionController;

public class BlockAutoToolEvent extends DoritosEvent {

	public final double x;
	public final double y;
	public final double z;
	public static boolean toggled;

	public BlockAutoToolEvent(double x, double y, double z) {
		final boolean current = toggled;
		this.x = x;
		this.y = y;
		this.z = z;
		if (GlobalFlags.vb)
			toggled = !current;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public WorldHolder getWorld() {
		return this.mc.world;
	}

	public InteractionController getPlayerController() {
		return this.mc.playerController;
	}

	public ItemStack getCurrentEquippedItem() {
		return getPlayer().getCurrentEquippedItem();
	}

	public Slot getInventorySlot(final int index) {
		return getPlayer().defaultMoveController.getSlot(index);
	}

	public ItemStack getInventorySlotStack(final int index) {
		return getPlayer().defaultMoveController.getSlot(index).getStack();
	}

	public PlayerInventory getInventory() {
		return getPlayer().inventory;
	}

	public int getCurrentItem() {
		return getInventory().currentItem;
	}

	public void setCurrentItem(int slot) {
		getInventory().currentItem = slot;
	}

	public int getBlockID(int x, int y, int z) {
		return getWorld().getBlockId(x, y, z);
	}

	public ClientPlayer getPlayer() {
		return this.mc.player;
	}

}
