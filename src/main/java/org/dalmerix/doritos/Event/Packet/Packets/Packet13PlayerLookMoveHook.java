package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.Entity2;
import unnamed.PlayerLookMovePacket;

public class Packet13PlayerLookMoveHook extends PacketHook {
   public final PlayerLookMovePacket packet;

   public Packet13PlayerLookMoveHook(double x, double y, double stance, double z, float yaw, float pitch, boolean onGround) {
      super();
      boolean flag = Packet19EntityActionHook.branchFlag;
      this.packet = new PlayerLookMovePacket(x, y, stance, z, yaw, pitch, onGround);
      this.setPacket(this.packet);
      if (Entity2.branchFlag) {
         Packet19EntityActionHook.branchFlag = !flag;
      }

   }

   @Override
   public PlayerLookMovePacket getPacket() {
      return this.packet;
   }
}
