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
		applet.if_();
	}

	@Override
	public synchronized void removeNotify() {
		applet.a();
		super.removeNotify();
	}
}
