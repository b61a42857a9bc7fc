package org.dalmerix.doritos.Event;

import net.minecraft.client.Minecraft;

public class DoritosEvent {

	protected Minecraft mc = Minecraft.tc;
	public static int eventCount;

}
