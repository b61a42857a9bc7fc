/*
 * Animates a tile entity once per tick. With Block.enabled false and a player within 3 of the
 * block centre, it aims its yaw at that player, raises wanderTimer and sometimes shifts
 * targetPosition. With no player near, its yaw target drifts and the timer falls. Yaw then turns
 * part of the way toward its target, the timer is clamped, and position eases toward
 * targetPosition through a damped velocity. The last* fields keep the values from before each
 * tick's update.
 */
package unnamed;

import java.util.Random;

public class WanderingMob extends TileEntity {
   public int age;
   public float position;
   public float lastPosition;
   public float targetPosition;
   public float velocity;
   public float wanderTimer;
   public float lastWanderTimer;
   public float yaw;
   public float lastYaw;
   public float targetYaw;
   /**
    * A single generator shared by every instance, used only for target-position jumps.
    */
   private static Random random = new Random();

   @Override
   public void updateEntity() {
      boolean enabled = Block.enabled;
      super.updateEntity();
      // Previous values are stored before anything changes this tick.
      this.lastWanderTimer = this.wanderTimer;
      this.lastYaw = this.yaw;
      // The search radius is 3.0 around the block centre, which is the coordinates plus 0.5. A
      // null result means no player is in range.
      Player player = this.world.getClosestPlayer((double)((float)this.xCoord + 0.5F), (double)((float)this.yCoord + 0.5F), (double)((float)this.zCoord + 0.5F), 3.0D);
      if(!enabled) {
         if(player != null) {
            double dx = player.posX - (double)((float)this.xCoord + 0.5F);
            double dz = player.posZ - (double)((float)this.zCoord + 0.5F);
            // atan2(dz, dx) gives the angle from the block centre to the player in radians, within
            // [-PI, PI].
            this.targetYaw = (float)Math.atan2(dz, dx);
            this.wanderTimer += 0.1F;
            // The timer has already been raised by 0.1. The target jumps every tick while the
            // timer is below 0.5, and after that with a 1-in-40 chance.
            if(enabled || this.wanderTimer < 0.5F || random.nextInt(40) == 0) {
               float previousTarget = this.targetPosition;

               do {
                  // nextInt(4) - nextInt(4) gives a shift of -3 to 3, and the loop retries a shift
                  // of 0, so each jump moves the target.
                  this.targetPosition = (float)((double)this.targetPosition + (double)(random.nextInt(4) - random.nextInt(4)));
               } while(previousTarget == this.targetPosition);
            }

            if(enabled) {
               this.targetYaw += 0.02F;
               this.wanderTimer -= 0.1F;
            }
         } else {
            // With no player near, the yaw target drifts by 0.02 radians per tick and the timer
            // falls by 0.1.
            this.targetYaw += 0.02F;
            this.wanderTimer -= 0.1F;
         }
      } else {
         this.wanderTimer -= 0.1F;
      }

      // keep both angles within [-PI, PI)
      normalizeYaw: {
         lowTargetYaw: {
            highTargetYaw: {
               // Each pass adds or subtracts 2*PI (6.2831855). When Block.enabled is set, a break
               // after one adjustment skips some of the later loops.
               while(this.yaw >= (float)Math.PI) {
                  this.yaw -= 6.2831855F;
                  if(enabled) {
                     break highTargetYaw;
                  }
               }

               while(this.yaw < -(float)Math.PI) {
                  this.yaw += 6.2831855F;
                  if(enabled) {
                     break lowTargetYaw;
                  }
               }
            }

            while(this.targetYaw >= (float)Math.PI) {
               this.targetYaw -= 6.2831855F;
               if(enabled) {
                  break normalizeYaw;
               }
            }
         }

         while(this.targetYaw < -(float)Math.PI) {
            if(enabled) {
               break;
            }

            this.targetYaw += 6.2831855F;
         }
      }

      // turn part of the way towards the target yaw
      float yawDelta = this.targetYaw - this.yaw;
      // Wrapping the difference picks the shorter turn. For example, yaw 3.0 and target -3.0 give
      // -6.0, which wraps to about 0.28, so yaw rises by about 0.11. When Block.enabled is set,
      // any wrap skips the turn entirely.
      applyYaw: {
         while(yawDelta >= (float)Math.PI) {
            yawDelta -= 6.2831855F;
            if(enabled) {
               break applyYaw;
            }
         }

         while(yawDelta < -(float)Math.PI) {
            yawDelta += 6.2831855F;
            if(enabled) {
               break applyYaw;
            }
         }

         // Each tick closes 40% of the remaining angle, so the yaw approaches the target
         // geometrically.
         this.yaw += yawDelta * 0.4F;
      }

      if(!enabled) {
         // Clamped to 0..1, so with a player near, the timer goes from 0 to 1 in about ten ticks.
         if(this.wanderTimer < 0.0F) {
            this.wanderTimer = 0.0F;
         }

         if(this.wanderTimer > 1.0F) {
            this.wanderTimer = 1.0F;
         }
      } else if(this.wanderTimer > 0.0F) {
         this.wanderTimer = 1.0F;
      }

      ++this.age;
      this.lastPosition = this.position;
      // The step is 40% of the remaining distance, capped at 0.2 either way. For example, a target
      // 3 ahead gives 1.2, which is capped to 0.2.
      float step = (this.targetPosition - this.position) * 0.4F;
      float maxStep = 0.2F;
      if(!enabled) {
         if(step < -maxStep) {
            step = -maxStep;
         }

         if(step > maxStep) {
            step = maxStep;
         }
      } else if(step > -maxStep) {
         step = maxStep;
      }

      // Velocity moves 90% of the way toward the step each tick, so from rest with a step of 0.2
      // the first move is 0.18.
      this.velocity += (step - this.velocity) * 0.9F;
      this.position += this.velocity;
   }
}
