package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Event.Render.GammaEvent;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;

public class Gamma extends ModuleBase implements EventListener
{
	public Gamma()
	{
		super(strings[0], "");
	}
	public float gammaValue = 0;
	public void handleEvent(Class c,DoritosEvent e)
	{
		GammaEvent eve = (GammaEvent) e;
		if(this.isRunning())
		{
			if(gammaValue < GameContext.getModuleSettings().gammaTarget)
			{
				gammaValue+=.0004;
			}
		}
		if(!this.isRunning())
		{
			if(gammaValue > eve.getGameSettingsGamma())
			{
				gammaValue-=.0004;
			}
		}
		if(this.isRunning())
		{
			eve.setGamma(gammaValue);return;
		}
		if(gammaValue < eve.getGameSettingsGamma())
		{
			gammaValue+=.0004;
		}
		eve.setGamma(gammaValue);
		return;
	}
	public void registerEvents()
	{
		hookActiveClass(GammaEvent.class, this);
	}
	public void onCommand(String args)
	{
		if(args.startsWith(strings[1]))
		{
			String[] array = args.split(" ");
			try
			{
				GameContext.getModuleSettings().gammaTarget = Float.parseFloat(array[1]);
				GameContext.getModuleSettings().populateDefaults();
				CommandGui.printMessage(strings[2] + array[1]);
			}
			catch(Exception e2) {
				CommandGui.printMessage(strings[3]);
			}
		}
	}
	private static final String[] strings = new String[]{toDecString(""),toDecString(""),toDecString(""),toDecString("")};

	// XOR-decodes a string with a repeating five-value key; the first character is always decoded
	private static final String toDecString(final String argument)
	{
		char[] a2 = argument.toCharArray();
		int b   =  0;
		while (b < a2.length)
		{
			char e = a2[b];
			switch (b % 5)
			{
				case 0:
					a2[b] = (char) (e ^ 55);
					break;
				case 1:
					a2[b] = (char) (e ^ 47);
					break;
				case 2:
					a2[b] = (char) (e ^ 29);
					break;
				case 3:
					a2[b] = (char) (e ^ 124);
					break;
				default:
					a2[b] = (char) (e ^ 70);
					break;
			}

			b += 1;
		}
		return new String(a2).intern();
	}
}
