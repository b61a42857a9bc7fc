package org.dalmerix.doritos.Event.Listeners.Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;

import unnamed.GlobalFlags;

public class DoritosEventManager {
   public HashMap loadedEventModules = new HashMap();
   public static boolean branchFlag;

   public void setEvent(Class eventClass, EventListener listener) {
      boolean flag = branchFlag;
      DoritosEventData data = new DoritosEventData(eventClass, listener);
      ArrayList list = (ArrayList)this.loadedEventModules.get(eventClass);
      if (!flag) {
         if (list == null) {
            list = new ArrayList();
            list.add(data);
            this.loadedEventModules.put(eventClass, list);
            if (!flag) {
               return;
            }

            GlobalFlags.branchFlag = !GlobalFlags.branchFlag;
         }

         list.add(data);
         this.loadedEventModules.put(eventClass, list);
      }
   }

   public DoritosEvent callEvent(DoritosEvent event) {
      boolean flag = branchFlag;
      ArrayList list = (ArrayList)this.loadedEventModules.get(event.getClass());
      if (!flag) {
         if (list == null) {
            return event;
         }
      }

      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         DoritosEventData data = (DoritosEventData)iterator.next();
         data.getEventListener().handleEvent((Class)null, event);
         if (flag) {
            break;
         }
      }

      if (GlobalFlags.branchFlag) {
         branchFlag = !flag;
      }

      return event;
   }

   public void callEvent(Class eventClass, DoritosEvent event) {
      ArrayList list = (ArrayList)this.loadedEventModules.get(eventClass);
      if (list == null) {
         return;
      }

      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         DoritosEventData data = (DoritosEventData)iterator.next();
         data.getEventListener().handleEvent(eventClass, event);
      }

   }
}
