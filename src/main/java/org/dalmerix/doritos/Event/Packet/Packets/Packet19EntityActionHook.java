package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.Entity;
import unnamed.PlayerActionPacket;

public class Packet19EntityActionHook extends PacketHook {
   public final PlayerActionPacket packet;
   public static boolean branchFlag;

   public Packet19EntityActionHook(Entity entity, int action) {
      this.packet = new PlayerActionPacket(entity, action);
      this.setPacket(this.packet);
   }
}
