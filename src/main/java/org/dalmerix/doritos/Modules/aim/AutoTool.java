package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Block.BlockAutoToolEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;

import unnamed.Block;
import unnamed.ItemStack;

public class AutoTool extends ModuleBase implements EventListener {

    public AutoTool() {
        super(title, "");
    }

    @Override
    public void registerEvents() {
        hookActiveClass(BlockAutoToolEvent.class, this);
    }

    @Override
    public void handleEvent(Class eventType, DoritosEvent event) {
        if (!isRunning()) return;
        BlockAutoToolEvent autoToolEvent = (BlockAutoToolEvent) event;
        int blockId = autoToolEvent.getBlockID((int) autoToolEvent.getX(),
                (int) autoToolEvent.getY(), (int) autoToolEvent.getZ());

        int bestSlot = 0;
        float bestDmg = 0.1f;

        // Hotbar slots 36..44: pick the one that breaks the block fastest
        for (int i = 36; i < 45; i++) {
            try {
                ItemStack itemStack = autoToolEvent.getInventorySlotStack(i);
                if (KeyBindings.skipFlag != 0)
                {
                	return;
                }
                if (itemStack.getDestroySpeed(Block.BLOCKS_BY_ID[blockId]) > bestDmg) {
                    bestSlot = i - 36;
                    bestDmg = itemStack.getDestroySpeed(Block.BLOCKS_BY_ID[blockId]);
                }
            } catch (Exception e) {
                // Slots that cannot be read are skipped
            }
            if (KeyBindings.skipFlag != 0)
            {
                break;
            }
        }
        autoToolEvent.setCurrentItem(bestSlot);
    }

    private static final String title;

    // Decodes the XOR-obfuscated module name
    static {
        char[] chars = "".toCharArray();
        int[] key = { 110, 80, 4, 67, 127 };
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        title = new String(chars).intern();
    }

}
