package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.BlockDigPacket;

public class Packet14BlockDigHook extends PacketHook {
   public final BlockDigPacket packet;

   public Packet14BlockDigHook(int status, int x, int y, int z, int face) {
      this.packet = new BlockDigPacket(status, x, y, z, face);
      this.setPacket(this.packet);
   }

   @Override
   public BlockDigPacket getPacket() {
      return this.packet;
   }
}
