package unnamed;

/**
 * Holds a fixed name and an enabled flag that starts false; subclasses define start and stop, each
 * given an NBTTagCompound.
 */
public abstract class NamedToggle {
   public final String name;
   private boolean enabled;

   public NamedToggle(String name) {
      this.name = name;
   }

   public abstract void start(NBTTagCompound tag);

   public abstract void stop(NBTTagCompound tag);

   /**
    * Routed through setEnabled, so a subclass override of it also sees this call.
    */
   public void enable() {
      this.setEnabled(true);
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
