package org.dalmerix.doritos.Event.Entities;

import unnamed.Entity;

public class EntityHook {
   public Entity entity;
   public static int branchState;

   public EntityHook(Entity entity) {
      this.entity = entity;
   }

   public double getPosX() {
      return this.entity.posX;
   }

   public double getPosY() {
      return this.entity.posY;
   }

   public double getPosZ() {
      return this.entity.posZ;
   }

   public double getMotionX() {
      return this.entity.motionX;
   }

   public double getMotionY() {
      return this.entity.motionY;
   }

   public double getMotionZ() {
      return this.entity.motionZ;
   }

   public boolean isOnGround() {
      return this.entity.onGround;
   }

   public Entity getEntity() {
      return this.entity;
   }

   public boolean isInWater() {
      return this.entity.isInWater();
   }

   public boolean isSneaking() {
      return this.entity.isSneaking();
   }

   public int getEntityId() {
      return this.entity.entityId;
   }
}
