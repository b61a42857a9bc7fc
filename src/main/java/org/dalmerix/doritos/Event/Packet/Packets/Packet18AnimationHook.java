package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.Entity;
import unnamed.IntBytePacket;

public class Packet18AnimationHook extends PacketHook {
   public final IntBytePacket packet;

   public Packet18AnimationHook(Entity entity, int animation) {
      this.packet = new IntBytePacket(entity, animation);
      this.setPacket(this.packet);
   }

   @Override
   public IntBytePacket getPacket() {
      return this.packet;
   }
}
