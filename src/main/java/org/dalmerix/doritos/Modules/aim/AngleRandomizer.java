package org.dalmerix.doritos.Modules.aim;

import java.util.Random;

import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

import unnamed.ClientPlayer;

public class AngleRandomizer
  extends ModuleBase
  implements EventListener
{
  private float savedPitch = -1.0F;
  private float savedYaw = -1.0F;
  private float savedAuxRotation = 0.0F;
  private static final String[] strings;
  
  public AngleRandomizer()
  {
    super(strings[0], strings[1]);
  }
  
  // Randomizes the rotation, then puts the saved rotation back
  public void spoofRotation()
  {
    ClientPlayer player = GameContext.getPlayer();
    savedPitch = player.rotationPitch;
    savedYaw = player.rotationYaw;
    savedAuxRotation = player.rotationYawHead;
    
    randomizeRotation();
    
    player.rotationPitch = savedPitch;
    player.rotationYaw = savedYaw;
    player.rotationYawHead = savedAuxRotation;
  }
  
  public void randomizeRotation()
  {
    Random r = new Random();
    GameContext.getPlayer().rotationPitch = ((float)Math.toDegrees(r.nextFloat() / 360.0F));
    GameContext.getPlayer().rotationYaw = ((float)Math.toDegrees(r.nextFloat() * 360.0F));
  }
  
  @Override
  public void onPlayerUpdate()
  {
    spoofRotation();
  }
  
  @Override
  public void registerEvents()
  {
    hookActiveClass(TickEvent.class, this);
  }
  
  @Override
  public void handleEvent(Class par1, DoritosEvent par2) {}
  
  // XOR-decodes the module's strings
  static
  {
    String[] encoded = { "", "" };
    strings = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      while (pos < chars.length)
      {
        int key;
        switch (pos % 5)
        {
        case 0: 
          key = 126;
          break;
        case 1: 
          key = 110;
          break;
        case 2: 
          key = 51;
          break;
        case 3: 
          key = 103;
          break;
        default: 
          key = 51;
          break;
        }
        chars[pos] = (char)(chars[pos] ^ key);
        pos++;
      }
      strings[index] = new String(chars).intern();
    }
  }
}
