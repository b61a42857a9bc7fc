package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;

import unnamed.ItemStack;
import unnamed.BlockPlacePacket;

public class AutoRefill extends ModuleBase implements EventListener {

    public float delay = 0;

    public AutoRefill() {
        super(strings[1], strings[0]);
    }

    @Override
    public void registerEvents() {
        hookActiveClass(EntityClientEvent.class, this);
    }

    @Override
    public void handleEvent(Class eventType, DoritosEvent event) {
        if (!isRunning()) return;
        EntityClientEvent entityClientEvent = (EntityClientEvent) event;
        entityClientEvent.getPlayer();
        entityClientEvent.getInventory();
        
        for (int i = 44; i >= 9; --i)
	    {
           ItemStack itemStack = entityClientEvent.getInventorySlotStack(i);
       
           ItemStack itemStackCurrent = entityClientEvent.getCurrentEquippedItem();

           if (KeyBindings.skipFlag != 0)
           {
               break;
           }

           if (itemStack != null && itemStackCurrent != null)
           {
               if (i >= 36 && i <= 44)
               {
                   // Hotbar slot: select the item with id 282 and use it
                   if (entityClientEvent.getHealth() < 20 && itemStack.itemId == 282) {
                       entityClientEvent.setCurrentItem(i - 36);
                       entityClientEvent.sendPacket(new BlockPlacePacket(-1, -1, -1, -1,
                               entityClientEvent.getCurrentEquippedItem(), 0, 0, 0));
                       return;
                   }
               }
               else if (entityClientEvent.getHealth() < 20 && itemStack.itemId == 282)
               {
                   // Inventory slot: pick the item up, put it into slot 37 and what was there in its place
                   entityClientEvent.windowClick(0, i, 0, 0, entityClientEvent.getPlayer());

                   entityClientEvent.windowClick(0, 37, 0, 0, entityClientEvent.getPlayer());
                   entityClientEvent.windowClick(0, i, 0, 0, entityClientEvent.getPlayer());
               }
           }
       }
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated strings
	static {
		String[] encoded = { "", "" };
		int[] key = { 3, 19, 109, 54, 20 };
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % key.length]);
			}
			strings[n] = new String(chars).intern();
		}
	}
}
