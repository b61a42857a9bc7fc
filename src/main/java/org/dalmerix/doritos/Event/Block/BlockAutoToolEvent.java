package org.dalmerix.doritos.Event.Block;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.apb;
import unnamed.bd;
import unnamed.jnb;
import unnamed.krb;
import unnamed.uf;
import unnamed.yg;
import unnamed.zy;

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
		if (uf.vb)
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

	public jnb getWorld() {
		return this.mc.t2;
	}

	public zy getPlayerController() {
		return this.mc.t5;
	}

	public apb getCurrentEquippedItem() {
		return getPlayer().y_4();
	}

	public krb getInventorySlot(final int index) {
		return getPlayer().md.b(index);
	}

	public apb getInventorySlotStack(final int index) {
		return getPlayer().md.b(index).a();
	}

	public bd getInventory() {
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

	public yg getPlayer() {
		return this.mc.t0;
	}

}
