/*
 * Goal that makes an animal breed with a nearby animal while a tracked site near it has room.
 * shouldExecute checks the animal's age, a random roll, the site's capacity and a partner, and
 * stores the site and partner in fields. startExecuting starts a 300-tick timer. updateTask walks
 * the animal to that partner and spawns a child, and resetTask clears the stored state, so the
 * later calls need the fields that shouldExecute filled.
 */
package unnamed;

public class BreedGoal extends EntityAIBase {
    private AnimalEntity entity;
    private AnimalEntity target;
    private World world;
    private int timer = 0;
    TrackedSite village;

    public BreedGoal(AnimalEntity entityAnimal) {
    	this.entity = entityAnimal;
        this.world = entityAnimal.world;
        this.setMutexBits(3);
    }
    
    @Override
    public boolean shouldExecute() {
        boolean sound = Block.enabled;
        int inLoveTime = this.entity.getGrowingAge();
        
        if (!sound) {
        	if (inLoveTime != 0) return false;
        	// With Block.enabled false, an animal at age 0 then passes only when nextInt(500)
        	// rolls 0, about one check in 500.
        	inLoveTime = this.entity.getRandom().nextInt(500);
        }
        
        if (inLoveTime != 0) return false;
        // The site found here is kept so that hasFood can read it in later calls.
        village = world.zoneManager.findNearest(MathHelper.floorDouble(this.entity.posX), MathHelper.floorDouble(this.entity.posY), MathHelper.floorDouble(this.entity.posZ), 0);
        
        if (!sound) {
        	if (village == null) return false;
        	if (!hasFood()) return false;
        }
        
        // The partner is the closest AnimalEntity inside this animal's bounding box grown by 8, 3
        // and 8 blocks.
        Entity closest = this.world.getClosestEntityOfType(AnimalEntity.class, this.entity.boundingBox.expand(8.0D, 3.0D, 8.0D), this.entity);

        if (!sound) {
        	if (closest == null) return false;
        	target = (AnimalEntity) closest;
        }
        
        int targetLoveTime = target.getGrowingAge();
        if (!sound) {
        	if (targetLoveTime != 0) return false;
        	// A partner at age 0 sets this to 1, and its low bit makes the method return true.
        	targetLoveTime = 1;
        }
        
        return (targetLoveTime & 0x01) != 0;
    }

    @Override
    public void startExecuting() {
        this.timer = 300;
        this.entity.setInLove(true);
    }

    @Override
    public void resetTask() {
        this.village = null;
        this.target = null;
        this.entity.setInLove(false);
    }

    @Override
    public boolean shouldContinueExecuting() {
        // The goal stops once the timer drops below zero, once the site fills, or once this
        // animal's age changes; spawnBaby sets that age to 6000.
        return this.timer >= 0 && hasFood() && this.entity.getGrowingAge() == 0;
    }

    @Override
    public void updateTask() {
        --this.timer;
        this.entity.getMoveHelper().faceEntity(this.target, 10.0F, 30.0F);
        // 2.25 is 1.5 squared, so the child spawns only if the animal is within 1.5 blocks on the
        // tick the timer reaches exactly zero.
        if (this.entity.getDistanceSqToEntity((Entity) this.target) > 2.25D) {
            this.entity.getNavigator().tryMoveToEntityLiving(this.target, 0.25F);
        } else if (this.timer == 0 && this.target.isReadyToBreed()) {
        	this.spawnBaby();
        }
        if (this.entity.getRandom().nextInt(35) == 0) {
            this.world.setAnimalsAndRaining(this.entity, (byte) 12);
        }
    }

    // Breeding is allowed while the village holds fewer than 35% of its population limit.
    private boolean hasFood() {
        if(!village.isActive()) return false;
        
        // With 20 doors the limit is 7, so breeding stops at seven villagers; with fewer than
        // three doors the limit is 0. The field village must be set, so this works only after
        // shouldExecute found a site.
        int limit = (int)((float)village.getNumDoors() * 0.35);
        return village.getNumVillagers() < limit;
    }

    private void spawnBaby() {
        AgeableMob child = this.entity.createChild(this.target);
        this.target.setGrowingAge(6000);
        this.entity.setGrowingAge(6000);
        child.setGrowingAge(-24000);
        child.setLocationAndAngles(this.entity.posX, this.entity.posY, this.entity.posZ, 0.0F, 0.0F);
        this.world.spawnEntity(child);
        this.world.setAnimalsAndRaining(child, (byte) 12);
    }
}
