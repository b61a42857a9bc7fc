/*
 * Accepts living creatures whose creature attribute is not Difficulty.PEACEFUL; when Block.enabled
 * is false, every other entity is rejected.
 */
package unnamed;

final class EntityFilter implements EntitySelector {
    public boolean
	
	test(Entity entity) {
       boolean flag = Block.enabled;
       if(!flag) {
           if(!(entity instanceof LivingCreature)) {
              return false;
           }

           entity = entity;
        }

       return ((LivingCreature)entity).getCreatureAttribute() != Difficulty.PEACEFUL;
    }
}
