package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.PlayerDigPacket;

public class Packet14BlockDigHook extends PacketHook {
   public final PlayerDigPacket packet;

   public Packet14BlockDigHook(int status, int x, int y, int z, int face) {
      this.packet = new PlayerDigPacket(status, x, y, z, face);
      this.setPacket(this.packet);
   }

   @Override
   public PlayerDigPacket getPacket() {
      return this.packet;
   }
}
