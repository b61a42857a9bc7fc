package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;

import unnamed.Entity;
import unnamed.LivingCreature;
import unnamed.PlayerEntity;

public class AimAssist extends ModuleBase implements EventListener {

    private float savedYaw = 0;
    private float savedPitch = 0;
    private float savedPrevPitch = 0;

    public AimAssist() {
        super(strings[4], strings[3]);
    }

    public void faceTarget(Entity target) {
        PlayerEntity player = GameContext.getPlayer();
        savedYaw = player.rotationPitch;
        savedPitch = player.rotationYaw;
        savedPrevPitch = player.rotationYawHead;

        aimAt(target);

        player.rotationPitch = savedYaw;
        player.rotationYaw = savedPitch;
        player.rotationYawHead = savedPrevPitch;
    }

    private void aimAt(Entity target) {
    	if (KeyBindings.skipFlag == 0)
    	{
	        if (target == null)
	        {
	        	return;
	        }
    	}
        if (!target.isDead) {
            double rotation = 0;
            double deltaX, deltaZ, deltaY;

            deltaX = target.posX - GameContext.getMinecraft().player.posX;
            deltaZ = target.posZ - GameContext.getMinecraft().player.posZ;

            deltaY = (target.posY - GameContext.getMinecraft().player.posY) + (target.height / 2);
            if (deltaZ > 0 && KeyBindings.skipFlag == 0)
            {
            	 if (deltaX > 0)
                 {
                	 if  (KeyBindings.skipFlag == 0)
                	 {
                		 rotation = Math.toDegrees(-Math.atan(deltaX / deltaZ));
                	 }
                 }
            }
            
            if (deltaZ > 0 && KeyBindings.skipFlag == 0)
            {
                if (deltaX < 0)
                {
                	if (KeyBindings.skipFlag == 0)
                	{
                		rotation = Math.toDegrees(-Math.atan(deltaX / deltaZ));
                	}
                }
            }
            
            if (deltaZ < 0 && KeyBindings.skipFlag == 0)
            {
                if (deltaX > 0)
                {
                	if (KeyBindings.skipFlag == 0)
                	{
                		rotation = -90 + Math.toDegrees(Math.atan(deltaZ / deltaX));
                	}
                }
            }
            
            if (deltaZ < 0 && KeyBindings.skipFlag == 0)
            {
                if (deltaX < 0)
                {
                	if (KeyBindings.skipFlag == 0)
                	{
                		rotation = 90 + Math.toDegrees(Math.atan(deltaZ / deltaX));
                	}
                }
            }
            float pitch = (float) -Math.toDegrees(Math.atan(deltaY / (float) Math.sqrt(
                    deltaZ * deltaZ + deltaX * deltaX)));

            GameContext.getMinecraft().player.rotationPitch = pitch - 2;
            GameContext.getMinecraft().player.rotationYaw = (float) rotation;
            GameContext.getMinecraft().player.rotationYawHead = (float) rotation;
            
            if (KeyBindings.skipFlag == 0)
            {
	            if  (!isRunning())
	            {
		            return;
		        }
	            savedYaw = pitch - 2;
	            savedPitch = (float) rotation;
            }
            savedPrevPitch = (float) rotation;
        }
    }

    @Override
    public void registerEvents() {
        hookActiveClass(TickEvent.class, this);
    }

    @Override
    public void handleEvent(Class eventType, DoritosEvent event) {
        // each tick while it runs: the closest creature within KillAura's reach is faced
        PlayerEntity player = GameContext.getPlayer();
        if (isRunning() && player != null) {
            EntityClientEvent clientEvent = new EntityClientEvent(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationYawHead, player.rotationPitch);
            LivingCreature target = clientEvent.getClosestLivingEntity(clientEvent, KillAura.range());
            if (target != null && target != player) {
                faceTarget(target);
            }
        }
    }

    @Override
    public void onCommand(String command) {
        if (command.startsWith(strings[1])) {
            String[] args = command.split(" ");
            try {
                GameContext.getModuleSettings().aimSetting = Float.parseFloat(args[1]);
                GameContext.getModuleSettings().populateDefaults();
                CommandGui.printMessage(strings[0] + args[1]);
            } catch (Exception e) {
                CommandGui.printMessage(strings[2]);
            }
        }
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated strings
	static {
		String[] encoded = { "", "", "", "", "" };
		int[] key = { 18, 9, 37, 45, 7 };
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
