package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;

public class TickHook extends ModuleBase implements EventListener
{
	public TickHook() {
		super(strings2[0],strings2[1]);
	}
	public void registerEvents() {
		this.hookActiveClass(TickEvent.class, this);
	}
	public void handleEvent(Class c,DoritosEvent e) {
	}
	private static final String[] strings2 = new String[]{
		toDecString(""),
		toDecString(""),
	};
	// XOR-decodes a string with a repeating five-value key; the first character is always decoded
	private static final String toDecString(final String argument)
	{
		char[] charArray = argument.toCharArray();
		int sp = 0;
		while (sp < charArray.length)
		{
			int val;
			switch (sp % 5)
			{
				case 0:
					val = 48;
					break;
				case 1:
					val = 15;
					break;
				case 2:
					val = 68;
					break;
				case 3:
					val = 109;
					break;
				default:
					val = 117;
					break;
			}
			charArray[sp] = (char) (charArray[sp] ^ val);
			sp++;
		}
		return new String(charArray).intern();
	}
}
