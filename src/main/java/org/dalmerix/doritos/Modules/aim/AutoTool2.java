package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Event.Packet.Packets.Packet14BlockDigHook;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;

import unnamed.Block;
import unnamed.ItemStack;

public class AutoTool2 extends ModuleBase implements EventListener
{
	public AutoTool2()
	{
		super(strings2[0],"");
	}
	private float savedPitch = 0;
	private float savedYaw = 0;
	private float savedYawHead = 0;
	public long currentTimeMs = 0;
	public long lastActionMs = -1;
	private boolean canRunAction(float delay)
	{
		return currentTimeMs - lastActionMs  > delay;
	}
	public void selectBestTool(DoritosEvent e,int x,int y,int z)
	{
		EntityClientEvent eve =(EntityClientEvent)e;
		int blockID = eve.getBlockID(x,y,z);
		int bestSlot = 0 ;
		float bestSpeed = .1F;
		for(int index = 36; index < 45; index++)
		{
			try {
				ItemStack stack = eve.getInventorySlot((index)).getStack();
				if(stack.getDestroySpeed(Block.BLOCKS_BY_ID[blockID]) > bestSpeed)
				{
					bestSlot = index-36;
					bestSpeed = stack.getDestroySpeed(Block.BLOCKS_BY_ID[blockID]);
				}
			} catch(Exception e2) {}
		}
		eve.setCurrentItem(bestSlot);
	}
	public void aimWithRotationRestore(DoritosEvent e)
	{
		EntityClientEvent eve =(EntityClientEvent)e;
		savedPitch = eve.getPitch();
		savedYaw = eve.getYaw();
		savedYawHead = eve.getYawHead();
		aimAtBlock(eve);
		eve.setPitch(savedPitch);
		eve.setYaw(savedYaw);
		eve.setYawHead(savedYawHead);
	}
	private void aimAtBlock(DoritosEvent e)
	{
		EntityClientEvent eve=(EntityClientEvent) e;
		for(int x = -3; x <  3; x++)
		for(int y = -3; y <  3; y++)
		for(int z = -2; z <  2; z++)
		{
			double deltaX = x - eve.getX();
			double deltaY = y - (eve.getY()-0);
			double deltaZ = z - eve.getZ()+.1;
			
			double yaw = 0;
			double pitch = 0;
			
			if(deltaY >  0)
			{
				if(deltaX > 0)
				{
					yaw =  -Math.toDegrees(Math.atan(deltaX/deltaY));
				}
				else if(deltaX < 0)
				{
					yaw = -Math.toDegrees(Math.atan(deltaX/deltaY));
				}
			}
			else if(deltaY < 0)
			{
				if(deltaX > 0)
				{
					yaw = -90 + Math.toDegrees(Math.atan(deltaY/deltaX));
				}
				else if(deltaX < 0)
				{
					yaw = 90 + Math.toDegrees(Math.atan(deltaY/deltaX));
				}
			}
			pitch =  (float) - Math.toDegrees(Math.atan(deltaZ / (float) Math.sqrt((deltaY * deltaY) + (deltaX*deltaX)))) - 2.0F;
			
			eve.setPitch((float)pitch);
			eve.setYaw((float)yaw);
			eve.setYawHead((float)yaw);
		}
	}
	public void registerEvents()
	{
		this.hookActiveClass(EntityClientEvent.class, this);
	}
	public void handleEvent(Class c,DoritosEvent e)
	{
		if(!this.isRunning())return;
		
		EntityClientEvent eve = (EntityClientEvent)e;
		
		for(int x = -2; x < 2.5; x++)
		{
			for(int y = -2; y < 2.5; y++)
			{
				for(int z = -2; z < 2.5; z++)
				{
					currentTimeMs = System.nanoTime()/1000000;
					int xB =  (int)eve.getX() - x;
					int yB =  (int)eve.getY() - y;
					int zB =  (int)eve.getZ() - z;
					
					if(eve.getBlockID(xB, yB, zB) != 0)
					if(eve.getBlockID(xB, yB, zB) != eve.getY())
					{
						aimWithRotationRestore(eve);
						eve.swingItem();
						if(canRunAction(GameContext.getModuleSettings().delay))
						{
							selectBestTool(eve,xB,yB,zB);
							eve.sendPacket(new Packet14BlockDigHook(0,xB,yB,zB,0));
							eve.sendPacket(new Packet14BlockDigHook(2,xB,yB,zB,0));
							lastActionMs = currentTimeMs;
						}
					}
				}
			}
		}
	}

	public void onCommand(String args)
	{
		if(args.startsWith(strings2[1]))
		{
			String[] array = args.split(" ");
			
			try
			{
				GameContext.getModuleSettings().delay = Float.parseFloat(array[1]);
				GameContext.getModuleSettings().populateDefaults();
				CommandGui.printMessage(strings2[3] + array[1]);
			} catch(Exception e) {CommandGui.printMessage(strings2[2]);}
			
		}
	}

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
					key = 84;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 106;
					break;
				default:
					key = 84;
					break;
			}
			charArray[multiplier] = (char) (charArray[multiplier] ^ key);
			multiplier += 1;
		}
		return new String(charArray).intern();
	}
	private static final String[] strings2 = new String[]
			{
					toDecString(""),
					toDecString(""),
					toDecString(""),
					toDecString("")
			};
}
