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

import unnamed.AxisAlignedBB;

public class OreEsp
  extends ModuleBase
  implements EventListener
{
  public static ArrayList<Vec3> targets;
  private static final String[] strings;
  
  public OreEsp()
  {
    super(strings[1], strings[0]);
  }
  
  public static void scanBlocks()
  {
    targets.clear();
    int r = 30;
    for (int x = -r; x < r; x++) {
      for (int y = -r; y < r; y++) {
        for (int z = -r; z < r; z++)
        {
          int xx = (int)GameContext.getPlayer().posX + x;
          int yy = (int)GameContext.getPlayer().posY + y;
          int zz = (int)GameContext.getPlayer().posZ + z;
          int fi = GameContext.getMinecraft().world.getBlockId(xx, yy, zz);
          if (isTargetBlock(fi)) {
            targets.add(new Vec3(fi, xx, yy, zz));
          }
        }
      }
    }
  }
  
  public static void drawBox(double par1, double par2, double par3, float par4, float par5, float par6)
  {
    double x = par1 - GameContext.getPlayer().posX;
    double y = par2 - GameContext.getPlayer().posY;
    double z = par3 - GameContext.getPlayer().posZ;
    GL11.glPushMatrix();
    GL11.glEnable(3042);
    GL11.glDisable(3553);
    GL11.glDisable(2896);
    GL11.glDisable(2929);
    GL11.glDepthMask(false);
    GL11.glColor4f(par4, par5, par6, 0.2F);
    GL11.glLineWidth(0.1F);
    GL11.glBlendFunc(770, 771);
    GL11.glEnable(2848);
    GL11.glLineWidth(0.1F);
    GL11.glColor4f(par4, par5, par6, 1.0F);
    GameContext.getMinecraft().gameRenderer.disableLightmap(0.0D);
    PlayerEsp.renderBoxLines(new AxisAlignedBB(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D));
    GL11.glDisable(2848);
    GL11.glDepthMask(true);
    GL11.glEnable(2929);
    GL11.glEnable(3553);
    GL11.glEnable(2896);
    GL11.glDisable(3042);
    GL11.glPopMatrix();
  }
  
  private static boolean isTargetBlock(int par1)
  {
    return par1 == 46 || par1 == 29 || par1 == 33 || par1 == 23 || par1 == 56 || par1 == 57 || par1 == 15 || par1 == 42 || par1 == 54 || par1 == 73 || par1 == 74 || par1 == 16 || par1 == 21 || par1 == 22 || par1 == 14 || par1 == 41 || par1 == 52 || par1 == 48 || par1 == 112 || par1 == 113 || par1 == 114 || par1 == 116 || par1 == 58 || par1 == 47 || par1 == 61 || par1 == 62 || par1 == 25 || par1 == 84 || par1 == 19 || par1 == 20 || par1 == 117 || par1 == 118 || par1 == 120 || par1 == 86 || par1 == 91 || par1 == 35;
  }
  
  @Override
  public void registerEvents()
  {
    hookActiveClass(WorldEvent.class, this);
  }
  
  @Override
  public void handleEvent(Class par1, DoritosEvent par2)
  {
    if (!isRunning()) {
      return;
    }
    scanBlocks();
    for (Iterator it = targets.iterator(); it.hasNext();)
    {
      Object v = it.next();
      if ((!targets.isEmpty()) && ((v instanceof Vec3)))
      {
        Vec3 x = (Vec3)v;
        int y = x.kind;
        double xx = x.posX;
        double yy = x.posY;
        double zz = x.posZ;
        if (y == 46 || y == 29 || y == 33 || y == 23) {
          drawBox(xx, yy, zz, 1.0F, 0.3F, 0.1F);
        }
        if (y == 56 || y == 57) {
          drawBox(xx, yy, zz, 0.0F, 0.7F, 1.0F);
        }
        if (y == 46) {
          drawBox(xx, yy, zz, 1.0F, 0.4F, 0.2F);
        }
        if (y == 15 || y == 42) {
          drawBox(xx, yy, zz, 1.0F, 0.5F, 0.0F);
        }
        if (y == 73 || y == 74) {
          drawBox(xx, yy, zz, 1.0F, 0.0F, 0.0F);
        }
        if (y == 16) {
          drawBox(xx, yy, zz, 0.0F, 0.0F, 0.0F);
        }
        if (y == 21 || y == 22) {
          drawBox(xx, yy, zz, 0.0F, 0.0F, 1.0F);
        }
        if (y == 14 || y == 41) {
          drawBox(xx, yy, zz, 1.0F, 1.0F, 0.0F);
        }
        if (y == 52 || y == 48) {
          drawBox(xx, yy, zz, 0.0F, 0.6F, 0.0F);
        }
        if (y == 112 || y == 113 || y == 114) {
          drawBox(xx, yy, zz, 1.0F, 0.1F, 0.9F);
        }
      }
    }
  }
  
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
          key = 12;
          break;
        case 1: 
          key = 95;
          break;
        case 2: 
          key = 119;
          break;
        case 3: 
          key = 9;
          break;
        default: 
          key = 67;
          break;
        }
        chars[pos] = (char)(chars[pos] ^ key);
        pos++;
      }
      strings[index] = new String(chars).intern();
    }
    
    targets = new ArrayList();
  }
}
