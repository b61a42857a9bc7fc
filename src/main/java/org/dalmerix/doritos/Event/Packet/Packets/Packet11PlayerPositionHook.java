package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.PositionPacket;

public class Packet11PlayerPositionHook extends PacketHook {
   public final PositionPacket packet;

   public Packet11PlayerPositionHook(double x, double y, double stance, double z, boolean onGround) {
      this.packet = new PositionPacket(x, y, stance, z, onGround);
      this.setPacket(this.packet);
   }

   @Override
   public PositionPacket getPacket() {
      return this.packet;
   }
}
