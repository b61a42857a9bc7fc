package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.Entity2;
import unnamed.EntityActionPacket;

public class Packet19EntityActionHook extends PacketHook {
   public final EntityActionPacket packet;
   public static boolean branchFlag;

   public Packet19EntityActionHook(Entity2 entity, int action) {
      this.packet = new EntityActionPacket(entity, action);
      this.setPacket(this.packet);
   }
}
