package unnamed;

/**
 * Pairs an AI goal with its priority and the scheduler that owns it; the goal and priority fields
 * are public and mutable.
 */
class Slot2 {
   final TaskScheduler2 owner;
   public EntityAIBase goal;
   public int priority;

   public Slot2(TaskScheduler2 owner, int priority, EntityAIBase goal) {
      this.owner = owner;
      this.priority = priority;
      this.goal = goal;
   }
}
