/*
 * Tracks clusters of wooden doors as TrackedSite entries. Callers queue positions with
 * addPosition; each update advances the tick, updates every site, drops depleted ones, scans
 * around one queued position for door blocks, turns new doors into Candidate records, then
 * attaches each candidate to a nearby site or starts a new one. start and stop load and save the
 * tick and site list in NBT under keys from the strings table, and enable() runs when updates
 * remove or create sites and every 400 ticks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZoneManager extends NamedToggle {
   private World world;
   private final List<BlockPos> pendingPositions = new ArrayList<>();
   private final List<Candidate> candidates = new ArrayList<>();
   private final List<TrackedSite> entries = new ArrayList<>();
   private int tick = 0;
   private static final String[] strings;

   /**
    * This constructor leaves world null; update reads it once a position is queued, so setWorld
    * must run first.
    */
   public ZoneManager(String name) {
      super(name);
   }

   public ZoneManager(World world) {
      super(strings[0]);
      this.world = world;
      this.enable();
   }

   public void setWorld(World world) {
      this.world = world;

      // Sites built by start get no world from their constructor, so this loop is also how they
      // receive one.
      for(TrackedSite site : this.entries) {
         site.setWorld(world);
      }
   }

   public void addPosition(int x, int y, int z) {
      // size <= 64 lets the queue reach 65; duplicates are checked only against the queue, so a
      // position already processed can be queued again.
      if(this.pendingPositions.size() <= 64) {
         if(!this.containsPosition(x, y, z)) {
            this.pendingPositions.add(new BlockPos(x, y, z));
         }
      }
   }

   public void update() {
      ++this.tick;

      for(TrackedSite site : this.entries) {
         site.update(this.tick);
      }

      this.removeDepleted();
      // One queued position is scanned per update, so a full queue of 65 drains over 65 updates.
      this.processPending();
      this.scanCandidates();
      // Calls enable() every 400 updates even when no site changed.
      if(this.tick % 400 == 0) {
         this.enable();
      }

   }

   private void removeDepleted() {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         if(((TrackedSite)iterator.next()).isDepleted()) {
            // iterator.remove avoids ConcurrentModificationException from removing inside the
            // loop.
            iterator.remove();
            this.enable();
         }
      }

   }

   public List getEntries() {
      // Returns the live list, so changes made by callers alter the manager's sites.
      return this.entries;
   }

   public TrackedSite findNearest(int x, int y, int z, int range) {
      TrackedSite nearest = null;
      float nearestDistance = Float.MAX_VALUE;

      for(TrackedSite site : this.entries) {
         // Works on squared distances; a site qualifies when within range plus its radius, e.g.
         // range 10 and radius 6 allow a squared distance up to 256.
         float distance = site.getCenter().getDistanceSquared(x, y, z);
         if(distance < nearestDistance) {
            int reach = range + site.getRadius();
            if(distance <= (float)(reach * reach)) {
               nearest = site;
               nearestDistance = distance;
            }
         }
      }

      return nearest;
   }

   private void processPending() {
      if(!this.pendingPositions.isEmpty()) {
         this.spawnAt((BlockPos)this.pendingPositions.remove(0));
      }
   }

   private void scanCandidates() {
      for(int i = 0; i < this.candidates.size(); ++i) {
         Candidate candidate = (Candidate)this.candidates.get(i);
         boolean assigned = false;

         // Each candidate joins the first site within 32 plus that site's radius, not the nearest
         // one, and a site created earlier in this pass can absorb later candidates.
         for(TrackedSite site : this.entries) {
            int distance = (int)site.getCenter().getDistanceSquared(candidate.x, candidate.y, candidate.z);
            int reach = 32 + site.getRadius();
            if(distance <= reach * reach) {
               site.add(candidate);
               assigned = true;
               break;
            }
         }

         if(!assigned) {
            TrackedSite site = new TrackedSite(this.world);
            site.add(candidate);
            this.entries.add(site);
            this.enable();
         }
      }

      // Every candidate has been placed in a site by now, so the working list is emptied for the
      // next update.
      this.candidates.clear();
   }

   private void spawnAt(BlockPos pos) {
      byte rangeX = 16;
      byte rangeY = 4;
      byte rangeZ = 16;

      // Scans a 32 by 8 by 32 box; each range is half-open, e.g. x runs from pos.x-16 to pos.x+15.
      for(int x = pos.x - rangeX; x < pos.x + rangeX; ++x) {
         for(int y = pos.y - rangeY; y < pos.y + rangeY; ++y) {
            for(int z = pos.z - rangeZ; z < pos.z + rangeZ; ++z) {
               if(this.isMatchingBlock(x, y, z)) {
                  Candidate candidate = this.findCandidate(x, y, z);
                  if(candidate == null) {
                     this.addCandidate(x, y, z);
                  } else {
                     // A known door only has lastSeen refreshed to the current tick.
                     candidate.lastSeen = this.tick;
                  }
               }
            }
         }
      }

   }

   private Candidate findCandidate(int x, int y, int z) {
      for(Candidate candidate : this.candidates) {
         // Same x and z with y within 1 counts as the same candidate, so blocks just above or
         // below a known one are not added again.
         if(candidate.x == x && candidate.z == z && Math.abs(candidate.y - y) <= 1) {
            return candidate;
         }
      }

      // Sites are searched as well, so a door already in a site is not added to candidates.
      for(TrackedSite site : this.entries) {
         Candidate candidate = site.findCandidate(x, y, z);
         if(candidate != null) {
            return candidate;
         }
      }

      return null;
   }

   // Weighs solid blocks on both sides along the axis picked by the sampled orientation
   private void addCandidate(int x, int y, int z) {
      boolean flag = Block.enabled;
      int orientation = ((DoorBlock)Block.WoodenDoorBlock).sample(this.world, x, y, z);
      int value = orientation;
      int start;
      label1: {
         label2: {
            // Sampled orientation 0 or 2 takes the x-axis branch; any other value jumps to the
            // z-axis count below.
            if(!flag) {
               if(value != 0) {
                  start = orientation;
                  if(flag) {
                     break label1;
                  }

                  if(start != 2) {
                     break label2;
                  }
               }

               value = 0;
            }

            // balance counts solid blocks at offsets 1 to 5 minus those at -5 to -1, skipping the
            // door's own cell; e.g. 3 solid on the negative side and 1 on the positive gives -2,
            // so the candidate gets 2, the sign of the side with fewer solid blocks.
            int balance = value;
            int offset = -5;

            while(true) {
               int hit;
               if(offset < 0) {
                  hit = this.world.isBlockSolid(x + offset, y, z) ? 1 : 0;
                  if(!flag) {
                     if(hit != 0) {
                        --balance;
                     }

                     ++offset;
                     if(!flag) {
                        continue;
                     }

                     hit = 1;
                  }
               } else {
                  hit = 1;
               }

               int forward = hit;
               int result;

               while(true) {
                  if(forward <= 5) {
                     result = this.world.isBlockSolid(x + forward, y, z) ? 1 : 0;
                     if(flag) {
                        break;
                     }

                     if(result != 0) {
                        ++balance;
                     }

                     ++forward;
                     if(!flag) {
                        continue;
                     }
                  }

                  result = balance;
                  break;
               }

               // A balance of 0 means equal solid counts on both sides, and no candidate is made.
               if(result != 0) {
                  this.candidates.add(new Candidate(x, y, z, balance > 0 ? -2 : 2, 0, this.tick));
               }

               if(flag) {
                  break;
               }

               return;
            }
         }

         start = 0;
      }

      // Same count along z; here the -2/2 value goes in the fifth constructor argument and the
      // fourth is 0.
      int balance = start;
      int offset = -5;
      int hit;

      while(true) {
         if(offset < 0) {
            hit = this.world.isBlockSolid(x, y, z + offset) ? 1 : 0;
            if(flag) {
               break;
            }

            if(hit != 0) {
               --balance;
            }

            ++offset;
            if(!flag) {
               continue;
            }
         }

         hit = 1;
         break;
      }

      int forward = hit;
      int result;

      while(true) {
         if(forward <= 5) {
            result = this.world.isBlockSolid(x, y, z + forward) ? 1 : 0;
            if(flag) {
               break;
            }

            if(result != 0) {
               ++balance;
            }

            ++forward;
            if(!flag) {
               continue;
            }
         }

         result = balance;
         break;
      }

      if(result != 0) {
         this.candidates.add(new Candidate(x, y, z, 0, balance > 0 ? -2 : 2, this.tick));
      }

   }

   private boolean containsPosition(int x, int y, int z) {
      Iterator iterator = this.pendingPositions.iterator();

      while(iterator.hasNext()) {
         BlockPos pos = (BlockPos)iterator.next();
         if(pos.x == x && pos.y == y && pos.z == z) {
            return true;
         }
      }

      return false;
   }

   private boolean isMatchingBlock(int x, int y, int z) {
      return this.world.getBlockId(x, y, z) == Block.WoodenDoorBlock.id;
   }

   @Override
   public void start(NBTTagCompound tag) {
      // Entries are appended without clearing existing ones, and the keys match those stop writes:
      // strings[3] for the tick, strings[1] for the site list.
      this.tick = tag.getInteger(strings[3]);
      NBTTagList list = tag.getTagList(strings[1]);

      for(int i = 0; i < list.tagCount(); ++i) {
         NBTTagCompound entryTag = (NBTTagCompound)list.tagAt(i);
         TrackedSite site = new TrackedSite();
         site.read(entryTag);
         this.entries.add(site);
      }

   }

   @Override
   public void stop(NBTTagCompound tag) {
      tag.setInteger(strings[3], this.tick);
      NBTTagList list = new NBTTagList(strings[1]);

      for(TrackedSite site : this.entries) {
         // Each site is written into its own compound named by strings[2].
         NBTTagCompound entryTag = new NBTTagCompound(strings[2]);
         site.write(entryTag);
         list.appendTag(entryTag);
      }

      tag.setTag(strings[1], list);
   }

   // Decodes the string table
   static {
      // Each of the four entries is XORed character by character with a key picked by index modulo
      // 5 and interned; index 0 names the toggle, 1 is the list key, 2 names each site compound
      // and 3 is the tick key.
      String[] table = new String[4];
      String[] encoded = new String[]{"", "", "", ""};

      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int key;
            switch(i % 5) {
            case 0:
               key = 32;
               break;
            case 1:
               key = 2;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 67;
               break;
            default:
               key = 41;
               break;
            }

            chars[i] = (char)(chars[i] ^ key);
         }

         table[n] = new String(chars).intern();
      }

      strings = table;
   }
}
