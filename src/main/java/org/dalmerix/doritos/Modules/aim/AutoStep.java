package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;

public class AutoStep
  extends ModuleBase
  implements EventListener
{
  private static final String moduleName;
  
  public AutoStep()
  {
    super(moduleName, "");
  }
  
  @Override
  public void registerEvents()
  {
    hookActiveClass(EntityClientEvent.class, this);
  }
  
  @Override
  public void handleEvent(Class par1, DoritosEvent par2)
  {
    if (!isRunning()) {
      return;
    }
    EntityClientEvent x1 = (EntityClientEvent)par2;
    if (!x1.isCollidedHorizantally()) {
      return;
    }
    x1.setMotionY(0.0D);
    x1.setPosition(x1.getX(), x1.getY() + 1.1D, x1.getZ());
    x1.setCollidedHorizantally(false);
    x1.setSprinting(true);
  }
  
  // XOR-decodes the module name
  static
  {
    char[] chars = "".toCharArray();
    int pos = 0;
    while (pos < chars.length)
    {
      int key;
      switch (pos % 5)
      {
      case 0: 
        key = 38;
        break;
      case 1: 
        key = 11;
        break;
      case 2: 
        key = 81;
        break;
      case 3: 
        key = 56;
        break;
      default: 
        key = 91;
        break;
      }
      chars[pos] = (char)(chars[pos] ^ key);
      pos++;
    }
    moduleName = new String(chars).intern();
  }
}
