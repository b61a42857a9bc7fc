package org.dalmerix.doritos.Event.Listeners.Manager;

import org.dalmerix.doritos.Event.Listeners.EventListener;

public class DoritosEventData {
   public Class eventClass;
   public EventListener eventListener;

   public DoritosEventData(Class eventClass, EventListener eventListener) {
      this.eventClass = eventClass;
      this.eventListener = eventListener;
   }

   public Class getEventClass() {
      return this.eventClass;
   }

   public EventListener getEventListener() {
      return this.eventListener;
   }
}
