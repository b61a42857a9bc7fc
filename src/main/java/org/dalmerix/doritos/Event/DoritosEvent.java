package org.dalmerix.doritos.Event;

import net.minecraft.client.Minecraft;

public class DoritosEvent {

	protected Minecraft mc = Minecraft.getMinecraft();
	public static int eventCount;

}
