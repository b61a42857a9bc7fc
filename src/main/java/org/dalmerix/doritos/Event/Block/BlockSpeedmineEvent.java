package org.dalmerix.doritos.Event.Block;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.GlobalFlags;

public class BlockSpeedmineEvent extends DoritosEvent {

	public final double x;
	public final double y;
	public final double z;
	public int blockDelay;
	public float curBlockDamage;

	public BlockSpeedmineEvent(double x, double y, double z, int delay, float damage) {
		final boolean current = BlockAutoToolEvent.toggled;
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockDelay = delay;
		this.curBlockDamage = damage;
		if (current)
			GlobalFlags.vb = !GlobalFlags.vb;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setBlockDelay(int delay) {
		this.blockDelay = delay;
	}

	public void setBlockDamage(float dmg) {
		this.curBlockDamage = dmg;
	}

	public int getBlockDelay() {
		return this.blockDelay;
	}

	public float getBlockDamage() {
		return this.curBlockDamage;
	}

	public int getBlockID(int x, int y, int z) {
		return mc.world.getBlockId(x, y, z);
	}
}
