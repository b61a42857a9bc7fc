/*
 * Defines a small fireball projectile, a 0.3125 cube built through one of three ThrowableEntity
 * constructors. Its impact handler either burns the struck entity or lights fire beside the struck
 * block, then removes the fireball. It always reports itself as non-collidable and always returns
 * false from attackEntityFrom.
 */
package unnamed;

public class Fireball extends ThrowableEntity {

   public Fireball(World world) {
      super(world);
      this.setSize(0.3125F, 0.3125F);
   }

   public Fireball(World world, LivingCreature shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   public Fireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(world, x, y, z, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   protected void onImpact(PathTarget hit) {
      boolean enabled = Block.enabled;
      Entity entity = this;
      PathTarget target;
      entityCheck: {
         // With Block.enabled false, the client side returns here, so damage and fire are applied
         // only on the server; the comments below follow that path.
         if(!enabled) {
            if(this.world.clientSide) {
               return;
            }

            target = hit;
            if(enabled) {
               break entityCheck;
            }

            entity = target.entity;
         }

         if(entity != null) {
            // An entity immune to fire is left untouched and the fireball just disappears.
            boolean result = hit.entity.isImmuneToFire();
            Entity victim;
            damage: {
               if(!enabled) {
                  if(result) {
                     this.kill();
                     return;
                  }

                  victim = hit.entity;
                  if(enabled) {
                     break damage;
                  }

                  // Deals 5 damage as indirect damage credited to this fireball and its shooter;
                  // if the target refuses the hit, the fireball vanishes without igniting it.
                  result = victim.attackEntityFrom(DamageSource.causeIndirectDamage(this, this.shooter), 5);
               }

               if(!result) {
                  this.kill();
                  return;
               }

               victim = hit.entity;
            }

            // A successful hit sets the victim burning for 5 and ends the fireball, so entity hits
            // never place fire blocks.
            victim.setFire(5);
            if(!enabled) {
               this.kill();
               return;
            }
         }

         target = hit;
      }

      int x = target.posX;
      int y = hit.posY;
      int z = hit.posZ;
      // The value in hit.radius picks the offset in the switch; any value outside 0 to 5 leaves
      // the coordinates unchanged.
      int side = hit.radius;
      if(!enabled) {
         // step to the block adjacent to the hit face
         switch(side) {
         case 1:
            // Example: a hit with side 1 at y 64 tests y 65; each case breaks after its single
            // step.
            ++y;
            if(!enabled) {
               break;
            }
         case 0:
            --y;
            if(!enabled) {
               break;
            }
         case 2:
            --z;
            if(!enabled) {
               break;
            }
         case 3:
            ++z;
            if(!enabled) {
               break;
            }
         case 5:
            ++x;
            if(!enabled) {
               break;
            }
         case 4:
            --x;
         }

         if(enabled) {
            this.kill();
            return;
         }

         // side is reused as a flag, 1 only when the adjacent block is air, so fire never replaces
         // an existing block.
         side = this.world.isAirAt(x, y, z) ? 1 : 0;
      }

      if(side != 0) {
         this.world.setBlockIdAndNotify(x, y, z, Block.FireBlock.id);
      }

      // Removal happens whether or not fire was placed.
      this.kill();
   }

   @Override
   public boolean canBeCollidedWith() {
      return false;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, int amount) {
      // Always reports the attack as not taken, for any source and amount.
      return false;
   }
}
