/*
 * Contract for a registry keyed by string name that covers lookup, listing, reload, adding,
 * replacing and removing entries, plus a lock check for each name.
 */
package unnamed;

import java.util.List;

public interface ResourceRegistry {
   WorldSaveHandler2 getResource(String name, boolean flag);

   List listResources();

   void reload();

   RuleSet findEntry(String name);

   boolean hasEntry(String name);

   void setEntry(String name, String value);

   boolean removeEntry(String name);

   boolean registerEntry(String name, ChunkSaveContext drawable);

   boolean isLocked(String name);
}
