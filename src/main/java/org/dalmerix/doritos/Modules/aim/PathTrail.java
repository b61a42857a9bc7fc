package org.dalmerix.doritos.Modules.aim;

import java.util.ArrayList;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Event.Render.WorldEvent;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;

import unnamed.Particle2;
import unnamed.ClientPlayer;

public class PathTrail
  extends ModuleBase
  implements EventListener
{
  public ArrayList<double[]> trail = new ArrayList();
  public double lastX = 0.0D;
  public double lastY = 0.0D;
  public double lastZ = 0.0D;
  private static final String[] strings;
  
  public PathTrail()
  {
    super(strings[1], strings[0]);
  }
  
  public void savePosition()
  {
    ClientPlayer p = GameContext.getPlayer();
    lastX = p.posX;
    lastY = p.posY;
    lastZ = p.posZ;
  }
  
  @Override
  public void onPlayerUpdate()
  {
    int d = 0;
    ClientPlayer p = GameContext.getPlayer();
    if (p.posX != lastX) {
      d = 1;
    }
    if (p.posY - p.getEyeHeight() != lastY - p.getEyeHeight()) {
      d = 1;
    }
    if (p.posZ != lastZ) {
      d = 1;
    }
    if (d != 0)
    {
      int i = d != 0 ? 6 : 0;
      double[] sample = new double[i];
      sample[0] = lastX;
      sample[1] = (lastY - p.getEyeHeight());
      sample[2] = lastZ;
      sample[3] = p.posX;
      sample[4] = (p.posY - p.getEyeHeight());
      sample[5] = p.posZ;
      trail.add(sample);
    }
    lastX = p.posX;
    lastY = p.posY;
    lastZ = p.posZ;
  }
  
  @Override
  public void registerEvents()
  {
    hookActiveClass(WorldEvent.class, this);
  }
  
  @Override
  public void handleEvent(Class par1, DoritosEvent par2)
  {
    GameContext.getMinecraft().gameRenderer.disableLightmap(0.0D);
    GL11.glPushMatrix();
    GL11.glBlendFunc(770, 771);
    GL11.glLineWidth(1.5F);
    GL11.glDisable(2896);
    GL11.glDisable(2929);
    GL11.glDisable(3553);
    GL11.glEnable(3042);
    GL11.glDepthMask(false);
    GL11.glColor3f(1.0F, 1.0F, 1.0F);
    for (Iterator it = trail.iterator(); it.hasNext();)
    {
      Object o = it.next();
      double[] p = (double[])o;
      double x1 = Particle2.cameraX - p[0];
      double y1 = Particle2.cameraY - p[1];
      double z1 = Particle2.cameraZ - p[2];
      double x2 = Particle2.cameraX - p[3];
      double y2 = Particle2.cameraY - p[4];
      double z2 = Particle2.cameraZ - p[5];
      GL11.glBegin(1);
      GL11.glVertex3d(-x1, -y1, -z1);
      GL11.glVertex3d(-x2, -y2, -z2);
      GL11.glEnd();
    }
    GL11.glDepthMask(true);
    GL11.glEnable(2896);
    GL11.glDisable(3042);
    GL11.glEnable(3553);
    GL11.glEnable(2929);
    GL11.glPopMatrix();
    GameContext.getMinecraft().gameRenderer.enableLightmap(0.0D);
  }
  
  @Override
  public void onCommand(String par1Str)
  {
    if (par1Str.startsWith(strings[3]))
    {
      ModuleRegistry.getPathTrail().trail.clear();
      org.dalmerix.doritos.Modules.chat.commands.CommandGui.printMessage(strings[2]);
    }
  }
  
  // XOR-decodes the module's strings
  static
  {
    String[] encoded = { "", "", "", "" };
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
          key = 106;
          break;
        case 1: 
          key = 39;
          break;
        case 2: 
          key = 21;
          break;
        case 3: 
          key = 69;
          break;
        default: 
          key = 47;
          break;
        }
        chars[pos] = (char)(chars[pos] ^ key);
        pos++;
      }
      strings[index] = new String(chars).intern();
    }
  }
}
