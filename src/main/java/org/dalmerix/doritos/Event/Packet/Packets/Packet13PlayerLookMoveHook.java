package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.GlobalFlags;
import unnamed.PlayerPositionPacket;

public class Packet13PlayerLookMoveHook extends PacketHook {
   public final PlayerPositionPacket packet;

   public Packet13PlayerLookMoveHook(double x, double y, double stance, double z, float yaw, float pitch, boolean onGround) {
      super();
      boolean flag = Packet19EntityActionHook.branchFlag;
      this.packet = new PlayerPositionPacket(x, y, stance, z, yaw, pitch, onGround);
      this.setPacket(this.packet);
      if (GlobalFlags.branchFlag) {
         Packet19EntityActionHook.branchFlag = !flag;
      }

   }

   @Override
   public PlayerPositionPacket getPacket() {
      return this.packet;
   }
}
