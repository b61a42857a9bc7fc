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
		return this.mc.t2;
	}

	public InteractionController getPlayerController() {
		return this.mc.t5;
	}

	public ItemStack getCurrentEquippedItem() {
		return getPlayer().y_4();
	}

	public Slot getInventorySlot(final int index) {
		return getPlayer().md.b(index);
	}

	public ItemStack getInventorySlotStack(final int index) {
		return getPlayer().md.b(index).a();
	}

	public PlayerInventory getInventory() {
		return getPlayer().kd;
	}

	public int getCurrentItem() {
		return getInventory().c;
	}

	public void setCurrentItem(int slot) {
		getInventory().c = slot;
	}

	public int getBlockID(int x, int y, int z) {
		return getWorld().a(x, y, z);
	}

	public ClientPlayer getPlayer() {
		return this.mc.t0;
	}

}
