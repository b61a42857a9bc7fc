package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

public class VerticalFly extends ModuleBase implements EventListener
{
	public VerticalFly() {
		super(strings[1],strings[0]);
	}
	public void onEnable() {
		GameContext.getPlayer().abilities.isFlying = true;

	}
	public void onDisable() {
		GameContext.getPlayer().abilities.isFlying = false;

	}
	public void registerEvents()
	{
		this.hookActiveClass(EntityClientEvent.class, this);
	}
	public void handleEvent(Class c,DoritosEvent e)
	{
		if(!this.isRunning())return;
		EntityClientEvent eve = (EntityClientEvent) e;
		eve.setMotionY(0);
		if(GameContext.getMinecraft().gameSettings.keyBindJump.pressed)
			eve.setMotionY(.2);
		if(GameContext.getMinecraft().gameSettings.keyBindSneak.pressed)
			eve.setMotionY(-.2);
	}
	private static final String[] strings = new String[]{
		toDecString(""),
		toDecString(""),
	};
	// XOR-decodes a string with a repeating five-value key; the first character is always decoded
	private static final String toDecString(final String argument)
	{
		char[] charArray = argument.toCharArray();
		int i = 0;
		while (i < charArray.length)
		{
			char key;
			switch (i % 5)
			{
			case 0:
				key = 21;
				break;
			case 1:
				key = 63;
				break;
			case 2:
				key = 32;
				break;
			case 3:
				key = 45;
				break;
			default:
				key = 35;
				break;
			}
			charArray[i] = (char) (charArray[i] ^ key);
			i += 1;
		}
		return new String(charArray).intern();
	}
}
