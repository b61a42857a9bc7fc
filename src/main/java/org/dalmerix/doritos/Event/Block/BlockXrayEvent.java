package org.dalmerix.doritos.Event.Block;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.Block;

public class BlockXrayEvent extends DoritosEvent {

	public final Block block;
	public int shouldRender;

	public BlockXrayEvent(Block block, int light) {
		this.block = block;
		this.shouldRender = light;
	}

	public int getShouldRender() {
		return shouldRender;
	}

	public void setShouldRender(int render) {
		this.shouldRender = render;
	}

	public Block getBlock() {
		return block;
	}

}
