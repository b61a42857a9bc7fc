package org.dalmerix.doritos.Modules;
import unnamed.GlobalFlags;

import java.util.ArrayList;
import java.util.Iterator;

import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.gui.widget.MenuItem;
import org.dalmerix.doritos.gui.widget.Window2;
import org.dalmerix.doritos.hud2.HackHud;

import unnamed.Entity;
import unnamed.Player;
import unnamed.TileEntity;

public abstract class ModuleBase {
   public String moduleName;
   public String moduleKey;
   public boolean enabled;
   private ArrayList activeEvents = new ArrayList();
   private ArrayList activeDoubleEvents = new ArrayList();
   public static boolean branchFlag;
   private static final String soundName;

   public ModuleBase(String moduleName, String moduleKey) {
      this.moduleName = moduleName;
      if (this.moduleKey == null) {
         this.moduleKey = moduleKey;
      }

      this.enabled = false;
   }

   public void toggleHack() {
      boolean flag = branchFlag;
      boolean state = this.enabled;
      if (!flag) {
         state = !state;
      }

      this.enabled = state;
      ArrayList windows = HackHud.modules;
      l1: {
         boolean current;
         l2: {
            l3: {
               l4: {
                  if (!flag) {
                     if (windows == null) {
                        break l4;
                     }

                     windows = HackHud.modules;
                  }

                  Iterator iterator = windows.iterator();
                  l5:
                  while(true) {
                     boolean hasNext = iterator.hasNext();
                     l6:
                     while(hasNext) {
                        Window2 window = (Window2)iterator.next();
                        if (flag) {
                           break l3;
                        }

                        // Flip the check mark of every menu item named after this module
                        for (MenuItem item : (ArrayList<MenuItem>)window.items) {
                           String text = item.text;
                           l8: {
                              if (!flag) {
                                 hasNext = text.equalsIgnoreCase(this.getModuleName());
                                 if (flag) {
                                    continue l6;
                                 }

                                 if (!hasNext) {
                                    break l8;
                                 }

                                 text = this.getModuleName();
                              }

                              if (text != null) {
                                 boolean checked = item.checked;
                                 if (!flag) {
                                    checked = !checked;
                                 }

                                 item.checked = checked;
                              }
                           }

                           if (flag) {
                              break;
                           }
                        }

                        if (flag) {
                           break;
                        }

                        continue l5;
                     }

                     break;
                  }
               }

               current = this.enabled;
               if (flag) {
                  break l2;
               }

               if (current) {
                  this.onEnable();
                  playSound(this.enabled);
                  if (!flag) {
                     break l1;
                  }
               }

               this.onDisable();
            }

            current = this.enabled;
         }

         if (!flag) {
            current = !current;
         }

         playSound(current);
      }

      if (GlobalFlags.branchFlag) {
         branchFlag = !flag;
      }

   }

   public void setKeyBinding(String keyBinding) {
      this.moduleKey = keyBinding;
   }

   public String getModuleName() {
      return this.moduleName;
   }

   public String getModuleKey() {
      return this.moduleKey;
   }

   public boolean isRunning() {
      return this.enabled;
   }

   public void onPlayerUpdate() {
   }

   public void onPreAttackEntity() {
   }

   public void onPostAttackEntity() {
   }

   public void onGlobalRender() {
   }

   public void onClickBlock(int x, int y, int z) {
   }

   public void onDestroyBlock(int x, int y, int z, int data) {
   }

   public void onChestRender(TileEntity te, double x, double y, double z, float partialTicks) {
   }

   public void onPlayerRender(Player player, double x, double y, double z, float partialTicks) {
   }

   public void onCommand(String text) {
   }

   public abstract void registerEvents();

   protected void hookActiveClass(Class eventClass, EventListener listener) {
      this.activeEvents.add(eventClass);
      GameContext.getEventManager().setEvent(eventClass, listener);
   }

   public ArrayList getHookedActiveClasses() {
      return this.activeEvents;
   }

   public ArrayList getHookedDoubleActiveClasses() {
      return this.activeDoubleEvents;
   }

   public void onEnable() {
      this.enabled = true;
   }

   public void onDisable() {
      this.enabled = false;
   }

   public static void playSound(boolean enabling) {
      GameContext.getMinecraft().soundManager.playSound(soundName, 1.0F, enabling ? 1.0F : 1.0F);
   }

   // XOR-decodes the string constant
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int state;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            char[] target = buffer;
            int position = index;

            while(true) {
               char c = target[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 95;
                  break;
               case 1:
                  key = 92;
                  break;
               case 2:
                  key = 93;
                  break;
               case 3:
                  key = 77;
                  break;
               default:
                  key = 10;
                  break;
               }

               target[position] = (char)(c ^ key);
               index++;
               if (limit != 0) {
                  break;
               }

               target = buffer;
               position = limit;
            }

            state = 1;
            continue;
         }

         if (limit <= index) {
            soundName = (new String(buffer)).intern();
            break;
         }

         state = 0;
      }
   }
}
