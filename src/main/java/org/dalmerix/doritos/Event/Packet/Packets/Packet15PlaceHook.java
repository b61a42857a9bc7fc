package org.dalmerix.doritos.Event.Packet.Packets;

import org.dalmerix.doritos.Event.Packet.PacketHook;

import unnamed.BlockPlacePacket;
import unnamed.GlobalFlags;
import unnamed.ItemStack;

public class Packet15PlaceHook extends PacketHook {
   public final BlockPlacePacket packet;

   public Packet15PlaceHook(int x, int y, int z, int direction, ItemStack itemStack, float offsetX, float offsetY, float offsetZ) {
      super();
      boolean flag = Packet19EntityActionHook.branchFlag;
      this.packet = new BlockPlacePacket(x, y, z, direction, itemStack, offsetX, offsetY, offsetZ);
      this.setPacket(this.packet);
      if (flag) {
         GlobalFlags.branchFlag = !GlobalFlags.branchFlag;
      }

   }

   @Override
   public BlockPlacePacket getPacket() {
      return this.packet;
   }
}
