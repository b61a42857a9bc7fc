/*
 * Holds a name and looks it up in ResourceRegistry2 on every resolve call; resolveBase returns
 * that same lookup typed as Resource.
 */
package unnamed;

public final class ResourceHandle implements Event {

   private final String name;


   ResourceHandle(String name) {
      this.name = name;
   }

   public ResourceResult resolve() {
      return ResourceRegistry2.lookup(this.name);
   }

   public Resource resolveBase() {
      return this.resolve();
   }
}
