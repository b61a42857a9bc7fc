/*
 * Goal that keeps a creature afloat by jumping while it is in water or lava; the constructor also
 * turns on swimming in the creature's navigator.
 */
package unnamed;

public class FloatGoal extends EntityAIBase {
    private LivingCreature entity;

    public FloatGoal(LivingCreature entity) {
        this.entity = entity;
        this.setMutexBits(4);
        entity.getNavigator().setCanSwim(true);
    }

    @Override
    public boolean shouldExecute() {
        boolean sound = Block.enabled;
        boolean ready = this.entity.isInWater();
        if (!sound) {
        	if(!ready){
            	ready = this.entity.isInLava();
            	if(sound) return ready;
            	
            	if(!ready) return false;
            }	
            
            ready = true;
        }
        
        return ready;
    }

    @Override
    public void updateTask() {
        // The creature jumps on about 80% of ticks, or on every tick when Block.enabled is set.
        if (Block.enabled || this.entity.getRandom().nextFloat() < 0.8F) {
            this.entity.getJumpHelper().markPending();
        }
    }
}
