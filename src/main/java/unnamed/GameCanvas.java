/*
 * Canvas that starts the applet's main thread once it gains a native peer, and shuts the applet
 * down before releasing it.
 */
package unnamed;

import java.awt.Canvas;

import net.minecraft.client.MinecraftApplet;

public class GameCanvas extends Canvas {
	final MinecraftApplet applet;

	public GameCanvas(MinecraftApplet var1) {
		applet = var1;
	}

	@Override
	public synchronized void addNotify() {
		super.addNotify();
		applet.startMainThread();
	}

	@Override
	public synchronized void removeNotify() {
		applet.shutdown();
		super.removeNotify();
	}
}
