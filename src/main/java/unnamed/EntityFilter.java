package unnamed;

final class EntityFilter implements EntitySelector {
    public boolean
	
	test(Entity2 entity) {
       boolean flag = Block.enabled;
       if(!flag) {
           if(!(entity instanceof LivingCreature)) {
              return false;
           }

           entity = entity;
        }

       return ((LivingCreature)entity).getDifficulty() != Difficulty.PEACEFUL;
    }
}
