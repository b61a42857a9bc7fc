/*
 * Holds a jump request from markPending until flush hands it to the owner's setJumping and then
 * clears it.
 */
package unnamed;

public class DeferredFlusher {

   private LivingCreature owner;
   private boolean pending = false;

   public DeferredFlusher(LivingCreature owner) {
      this.owner = owner;
   }

   public void markPending() {
      this.pending = true;
   }

   public void flush() {
      this.owner.setJumping(this.pending);
      this.pending = false;
   }

}
