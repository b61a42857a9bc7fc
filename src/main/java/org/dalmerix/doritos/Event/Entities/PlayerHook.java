package org.dalmerix.doritos.Event.Entities;

import unnamed.Player;

public class PlayerHook extends EntityHook {
   public final String name;

   public PlayerHook(Player entityPlayer) {
      super(entityPlayer);
      this.name = entityPlayer.name;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public Player getEntity() {
      return (Player)super.getEntity();
   }
}
