package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;


public class EntityRegionQuery extends WorldState {
   private SpatialIndexSet spatialIndex = null;
   private TreeSet entitySet = null;
   private static final String[] logStrings;

   static {
      String[] strings = new String[2];
      strings[0] = decode("");
      strings[1] = decode("");
      logStrings = strings;
   }

   /**
    * XORs each character with a repeating five-value key. The first character
    * is always processed, so the input must not be empty.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int keyPart;
         switch (index % 5) {
         case 0:
            keyPart = 113;
            break;
         case 1:
            keyPart = 1;
            break;
         case 2:
            keyPart = 90;
            break;
         case 3:
            keyPart = 6;
            break;
         default:
            keyPart = 26;
         }
         chars[index] = (char)(chars[index] ^ keyPart);
         index++;
      }
      return new String(chars).intern();
   }
   
   /**
    * Creates the tracker and replaces the parent's set with a spatial index.
    */
   public EntityRegionQuery(net.minecraft.a minecraft, WorldSaveHandler2 saveHandler, String name, int dimension, BlockSettings settings, Profiler profiler) {
      super(minecraft, saveHandler, name, dimension, settings, profiler);
      
      this.initSetFields();
   }
   
   /**
    * Sets fields reflectively; any failure is logged.
    */
   private void initSetFields() {
      try {
         
         // Fields declared by WorldState, accessed by position
         Field[] cut = WorldState.class.getDeclaredFields();
         
         // Length of the fields in WorldState
         if (cut.length > 5) {
            Field setField = cut[3];
            setField.setAccessible(true);
            if (setField.getType() == Set.class) {
               SpatialIndexSet local = new SpatialIndexSet();
               
               // Replaces the parent's set with the spatial index
               setField.set(this, local);
               
               // Keeps a reference to the parent's TreeSet
               Field entityField = cut[4];
               entityField.setAccessible(true);
               this.entitySet = (TreeSet) entityField.get(this);
               
               this.spatialIndex = local;
            }
         }
      } catch (Exception e) {
         RenderConfig.printMessage(logStrings[0] + e.getMessage());
      }
   }
   
   /**
    * Collects the entries lying inside the given chunk from the spatial index,
    * removing them from both sets when asked. Entries outside the chunk's
    * bounds are logged and skipped. Falls back to the parent when the index
    * could not be installed.
    */
   @Override
   public List getEntitiesInChunk(Chunk2 chunk, boolean remove) {
      if (this.spatialIndex != null && this.entitySet != null) {
         ArrayList list = null;
         GridPos coords = chunk.getGridPos();
         int minX = coords.x << 4;
         int maxX = minX + 16;
         int minZ = coords.y << 4;
         int maxZ = minZ + 16;
         Iterator iterator = this.spatialIndex.chunkIterator(coords.x, coords.y);
         while (iterator.hasNext()) {
            TrackedEntry entry = (TrackedEntry) iterator.next();
            if (entry.x >= minX && entry.x < maxX && entry.z >= minZ && entry.z < maxZ) {
               if (remove) {
                  this.entitySet.remove(entry);
                  iterator.remove();
               }
               if (list == null) {
                  list = new ArrayList<>();
               }
               list.add(entry);
            } else {
               RenderConfig.printMessage(logStrings[1] + minX + "" + minZ);
            }
         }
         return list;
      }
      return super.getEntitiesInChunk(chunk, remove);
   }
   
}
