package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.KeepAlivePacket;

public class Packet0KeepAliveHook extends PacketHook {
   public final KeepAlivePacket packet;

   public Packet0KeepAliveHook(int id) {
      this.packet = new KeepAlivePacket(id);
      this.setPacket(this.packet);
   }

   @Override
   public KeepAlivePacket getPacket() {
      return this.packet;
   }
}
