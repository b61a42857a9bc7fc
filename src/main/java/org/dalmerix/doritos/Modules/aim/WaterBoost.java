package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;

public class WaterBoost extends ModuleBase implements EventListener
{
	public WaterBoost()
	{
		super(strings[0],"");
	}
	public void registerEvents()
	{
		this.hookActiveClass(EntityClientEvent.class, this);
	}
	public void handleEvent(Class c,DoritosEvent e)
	{
		if(!this.isRunning())return;
		EntityClientEvent eve=(EntityClientEvent) e;
		if(!eve.isInWater())return;
		if(!eve.isJumping())return;
		eve.setMotionY(0.3);
	}
	public void onCommand(String args)
	{
		if(args.startsWith(strings[3]))
		{
			String[] array = args.split(" ");
			try
			{
				GameContext.getModuleSettings().boostValue = Float.parseFloat(array[1]);
				GameContext.getModuleSettings().populateDefaults();
				CommandGui.printMessage(strings[2] + array[1]);
			} catch(Exception e2) {CommandGui.printMessage(strings[1]);}
		}
	}

	private static final String[] strings = new String[]{toDecString(""),toDecString(""),toDecString(""),toDecString("")};

	// XOR-decodes a string with a repeating five-value key; the first character is always decoded
	private static final String toDecString(final String argument)
	{
		char[] charArray = argument.toCharArray();
		int multiplier = 0;
		while (multiplier < charArray.length)
		{
			char key;
			switch (multiplier % 5)
			{
				case 0:
					key = 70;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 29;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 24;
					break;
			}
			charArray[multiplier] = (char) (charArray[multiplier] ^ key);
			multiplier += 1;
		}
		return new String(charArray).intern();
	}

}
