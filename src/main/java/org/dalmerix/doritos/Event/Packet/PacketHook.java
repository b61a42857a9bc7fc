package org.dalmerix.doritos.Event.Packet;

import unnamed.Packet;

public class PacketHook {
   public Packet packet;
   public static int branchState;

   public PacketHook(Packet packet) {
      this.packet = packet;
   }

   public final void setPacket(Packet packet) {
      this.packet = packet;
   }

   public PacketHook() {
      this.packet = null;
   }

   public Packet getPacket() {
      return this.packet;
   }
}
