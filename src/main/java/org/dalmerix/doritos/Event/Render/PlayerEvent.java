package org.dalmerix.doritos.Event.Render;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.GlobalFlags;
import unnamed.Player;

public class PlayerEvent extends DoritosEvent {
   public final double x;
   public final double y;
   public final double z;
   public final Player par1EntityPlayer;

   public PlayerEvent(double x, double y, double z, Player player) {
      super();
      boolean flag = WorldEvent.branchFlag;
      this.x = x;
      this.y = y;
      this.z = z;
      this.par1EntityPlayer = player;
      if (flag) {
         GlobalFlags.branchFlag = !GlobalFlags.branchFlag;
      }

   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }

   public Player getEntityPlayer() {
      return this.par1EntityPlayer;
   }
}
