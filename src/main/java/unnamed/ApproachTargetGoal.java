/*
 * Drives a young animal (negative growing age) that, on a 1-in-400 roll per check, either seeks
 * the nearest other young, non-busy animal nearby or wanders to random spots. shouldExecute picks
 * the partner and stores it in target, startExecuting starts a 1000-step countdown, updateTask
 * spends it by chasing or wandering, and resetTask clears target so the next search starts empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ApproachTargetGoal extends EntityAIBase {
   private AnimalEntity mob;
   private LivingCreature target;
   private float speed;
   private int cooldown;

   public ApproachTargetGoal(AnimalEntity mob, float speed) {
      this.mob = mob;
      this.speed = speed;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute() {
      boolean flag = Block.enabled;
      int value = this.mob.getGrowingAge();
      AnimalEntity entity;
      label1: {
         if(!flag) {
            // Only animals with a negative growing age go on; adults and age 0 stop here.
            if(value >= 0) {
               return false;
            }

            entity = this.mob;
            if(flag) {
               break label1;
            }

            // nextInt(400) is 0 with probability 1/400, so an eligible animal starts on average
            // once per 400 checks.
            value = entity.getRandom().nextInt(400);
         }

         if(value != 0) {
            return false;
         }

         entity = this.mob;
      }

      // The search box is grown 6 on x and z and 3 on y around the mob, so candidates lie in that
      // box rather than within a radius.
      List list = entity.world.getEntitiesOfType(AnimalEntity.class, this.mob.boundingBox.expand(6.0D, 3.0D, 6.0D));
      double nearest = Double.MAX_VALUE;
      Iterator iterator = list.iterator();

      while(true) {
         LivingCreature found;
         label2: {
            if(iterator.hasNext()) {
               AnimalEntity other = (AnimalEntity)iterator.next();
               found = other;
               if(flag) {
                  break label2;
               }

               if(!flag) {
                  if(found == this.mob) {
                     continue;
                  }

                  found = other;
               }

               int check = ((AnimalEntity)found).isBusy() ? 1 : 0;
               AnimalEntity candidate;
               label3: {
                  if(!flag) {
                     // Busy animals and animals with growing age 0 or more are skipped, so only
                     // young partners can become the target.
                     if(check != 0) {
                        continue;
                     }

                     candidate = other;
                     if(flag) {
                        break label3;
                     }

                     check = candidate.getGrowingAge();
                  }

                  if(check >= 0) {
                     continue;
                  }

                  candidate = other;
               }

               double distance = candidate.getDistanceToEntity((Entity)this.mob);
               double best = distance;
               if(!flag) {
                  // Only strictly greater distances are skipped, so ties keep the later candidate;
                  // e.g. distances 3.0 then 3.0 leave the second.
                  if(best > nearest) {
                     continue;
                  }

                  best = distance;
               }

               nearest = best;
               this.target = other;
               if(!flag) {
                  continue;
               }
            }

            if(flag) {
               break;
            }

            found = this.target;
         }

         if(found != null) {
            return true;
         }

         break;
      }

      // With no partner the goal still runs when a random position exists; this position is only
      // checked for null and a fresh one is drawn in updateTask.
      if(RandomPositionGenerator.getRandomPos(this.mob, 16, 3) == null) {
         return false;
      }

      return true;
   }

   @Override
   public boolean shouldContinueExecuting() {
      return this.cooldown > 0;
   }

   @Override
   public void startExecuting() {
      if(this.target != null) {
         this.mob.setAggressive(true);
      }

      // The countdown is the only stop condition in shouldContinueExecuting, so the goal runs
      // about 1000 updateTask calls whether or not the target is reached.
      this.cooldown = 1000;
   }

   @Override
   public void resetTask() {
      // Clearing target here lets the next shouldExecute begin a fresh nearest search.
      this.mob.setAggressive(false);
      this.target = null;
   }

   @Override
   public void updateTask() {
      --this.cooldown;
      if(this.target != null) {
         // A path is requested only while farther than 4.0, so the mob stops re-pathing once
         // close.
         if(this.mob.getDistanceToEntity((Entity)this.target) > 4.0D) {
            this.mob.getNavigator().tryMoveToEntityLiving(this.target, this.speed);
         }
      } else if(this.mob.getNavigator().isPathFinished()) {
         // A new wander spot is chosen only after the previous path finishes; a null position
         // skips this update.
         PathPoint pos = RandomPositionGenerator.getRandomPos(this.mob, 16, 3);
         if(pos == null) {
            return;
         }

         this.mob.getNavigator().moveTo(pos.xCoord, pos.yCoord, pos.zCoord, this.speed);
      }

   }
}
