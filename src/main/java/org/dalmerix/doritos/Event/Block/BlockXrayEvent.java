package org.dalmerix.doritos.Event.Block;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.b9;

public class BlockXrayEvent extends DoritosEvent {

	public final b9 block;
	public int shouldRender;

	public BlockXrayEvent(b9 block, int light) {
		this.block = block;
		this.shouldRender = light;
	}

	public int getShouldRender() {
		return shouldRender;
	}

	public void setShouldRender(int render) {
		this.shouldRender = render;
	}

	public b9 getBlock() {
		return block;
	}

}
