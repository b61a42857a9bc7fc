/*
 * Pairs a LivingCreature with an index for the TrackedSite that made it; item and index can
 * change, site cannot.
 */
package unnamed;

class ItemEntry {

   public LivingCreature item;
   public int index;
   final TrackedSite site;

   ItemEntry(TrackedSite site, LivingCreature item, int index){
      this.site = site;
      this.item = item;
      this.index = index;
   }
}
